/*
 * Takes the enum class from a parameterized type's first argument, as Color in EnumSet<Color>, and
 * returns an empty set or map keyed by it.
 */
package constructors

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

/** Makes empty enum collections of [type]: kind 0 an EnumSet, kind 1 an EnumMap. */
class EnumConstructor(private val type: Type, private val kind: Int) : InstanceFactory {
    override fun fail(): Any? {
        val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw IllegalArgumentException("Invalid EnumSet or EnumMap type: $type")
        @Suppress("UNCHECKED_CAST")
        val enumType = element as Class<MyEnum>
        return if (kind == 0) EnumSet.noneOf(enumType) else EnumMap<MyEnum, Any?>(enumType)
    }

    private enum class MyEnum
}
