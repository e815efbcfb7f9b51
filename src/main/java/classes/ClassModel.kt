package classes

import names.ClassKey

/** A class known only by its id and its number of type parameters. */
class ClassModel(@JvmField val key: ClassKey, @JvmField val typeParameters: List<*>)
