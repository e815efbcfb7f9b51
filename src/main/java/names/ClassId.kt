package names

/** The id of a class in compiled metadata. */
open class ClassId : ClassKey
