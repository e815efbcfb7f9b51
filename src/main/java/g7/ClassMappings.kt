package g7

import xb.TypeRef

/** Kotlin classes as Java ones. */
object ClassMappings {
    @JvmStatic
    fun toJavaClass(type: TypeRef): Class<*> = type.kClass.java
}
