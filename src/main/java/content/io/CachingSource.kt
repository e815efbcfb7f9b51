package content.io

import reading.readFully

/**
 * Wraps a [ByteSource] and keeps the bytes of reads that start at 0 in memory.
 *
 * Later [read] calls for a range 0..n where n is below the kept size are served from memory.
 * A whole-content request (null range) is served from memory only when the kept bytes have the
 * known length; ranges that do not start at 0 always go to the upstream and are not kept.
 */
class CachingSource(private val upstream: ByteSource) : ByteSource {
    // Null before the first read starting at 0
    private var cachedBytes: ByteArray? = null
    private var cachedLength: Long? = null

    override suspend fun length(): OperationResult<Long> {
        // The cached length is not returned; the length is always read from upstream.
        cachedLength?.let { Success(value = it) }
        val result = upstream.length()
        when (result) {
            is Success -> cachedLength = result.value
            else -> {}
        }
        return result
    }

    override suspend fun read(range: LongRange?): OperationResult<ByteArray> {
        val bytes = cachedBytes
        return when {
            bytes != null -> {
                if (range == null) {
                    // Whole content: return from cache when it holds the known length,
                    // otherwise read everything from upstream and store it.
                    val len = cachedLength
                    // The kept bytes may be only a prefix from a ranged read. Matching the known
                    // length is what marks them complete.
                    return if (len != null && len == bytes.size.toLong()) {
                        // Cache is complete
                        Success(bytes)
                    } else {
                        when (val result = upstream.readFully()) {
                            is Success -> {
                                cachedBytes = result.value
                                cachedLength = result.value.size.toLong()
                                result
                            }
                            else -> result
                        }
                    }
                }
                when {
                    // Partial read starting at 0: serve from cache if within bounds
                    range.first == 0L && range.last < bytes.size -> {
                        Success(value = if (range.isEmpty()) ByteArray(0) else bytes.copyOfRange(0, range.last.toInt() + 1))
                    }
                    range.first == 0L -> {
                        // Past the cached bytes: fetch from upstream and keep the result
                        val result = upstream.read(range)
                        if (result is Success) {
                            // This replaces the kept bytes but leaves cachedLength as it was.
                            cachedBytes = result.value
                        }
                        result
                    }
                    // Doesn't start at 0: fetch from upstream without caching
                    else -> upstream.read(range)
                }
            }
            else -> {
                // No cache yet: read from upstream and store (only for reads starting at 0)
                val result = upstream.read(range)
                // cachedLength is not set here. A later whole-content request reads upstream again
                // unless length has recorded the length.
                if (result is Success && (range == null || range.first == 0L)) {
                    cachedBytes = result.value
                }
                result
            }
        }
    }

    /**
     * Closing does nothing and leaves the upstream open.
     */
    override fun close() {}
}
