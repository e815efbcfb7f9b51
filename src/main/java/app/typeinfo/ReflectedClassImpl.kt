package app.typeinfo

/** A class of the reflection, over its Java class. */
class ReflectedClassImpl(@JvmField val jClass: Class<*>) : ReflectedClass {
    override fun toString(): String = "class " + jClass.name
}
