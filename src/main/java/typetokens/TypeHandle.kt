/*
 * Pairs a reflected Type with the Class it erases to; that class is worked out once, at
 * construction.
 */
package typetokens

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A type with the class it erases to. */
class TypeHandle<T>(@JvmField val type: Type) {
    @JvmField
    val rawType: Class<*> = rawTypeOf(type)

    companion object {
        // For example, List<String>[] erases through its component to List[]. Type variables and
        // wildcards fall to Object.
        private fun rawTypeOf(type: Type): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is GenericArrayType -> java.lang.reflect.Array.newInstance(rawTypeOf(type.genericComponentType), 0).javaClass
            else -> Any::class.java
        }
    }
}
