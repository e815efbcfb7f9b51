package erasure

import types.SimpleType

/** The state of one type erasure: the type parameters already visited and the fallback type. */
class ErasureAttributes(@JvmField val visitedTypeParameters: Set<*>?, @JvmField val defaultType: SimpleType?)
