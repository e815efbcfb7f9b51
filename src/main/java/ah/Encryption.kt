package ah

/**
 * How a resource of the package is encrypted: the algorithm, and for compressed resources the
 * compression method and original length.
 */
data class Encryption(
    @JvmField val algorithm: String,
    @JvmField val compression: String?,
    @JvmField val originalLength: Long?,
)
