package registry

/** The proto extensions that carry annotations and constants, as keys into a proto's extensions. */
open class ExtensionRegistry {
    @JvmField val classAnnotation = Any()
    @JvmField val constructorAnnotation = Any()
    @JvmField val functionAnnotation = Any()
    @JvmField val propertyAnnotation = Any()
    @JvmField val propertyGetterAnnotation = Any()
    @JvmField val propertySetterAnnotation = Any()
    @JvmField val compileTimeValue = Any()
    @JvmField val enumEntryAnnotation = Any()
    @JvmField val parameterAnnotation = Any()
    @JvmField val typeAnnotation = Any()
    @JvmField val typeParameterAnnotation = Any()
}
