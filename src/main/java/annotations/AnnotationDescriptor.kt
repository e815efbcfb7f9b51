package annotations

/** An annotation read from serialized metadata, kept as its proto. */
open class AnnotationDescriptor(@JvmField val proto: Any?)
