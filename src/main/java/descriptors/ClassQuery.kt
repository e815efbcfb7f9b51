package descriptors

import names.ClassKey

/** A request for the class [key] with the given type-parameter counts. */
data class ClassQuery(@JvmField val key: ClassKey, @JvmField val list: List<*>)
