package types

import descriptors.TypeParameterDescriptor
import erasure.ErasureAttributes

/** A type parameter with the erasure state it is erased under. */
data class ErasureKey(@JvmField val parameter: TypeParameterDescriptor, @JvmField val attributes: ErasureAttributes)
