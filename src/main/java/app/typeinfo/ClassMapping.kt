package app.typeinfo

/** Maps class declarations to the Java classes they stand for. */
object ClassMapping {
    /** The Java class of [descriptor], or null when it is not loaded. */
    @JvmStatic
    fun toJavaClass(descriptor: jc.z_2): Class<*>? = try {
        Class.forName(descriptor.fqName, false, ClassMapping::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }
}
