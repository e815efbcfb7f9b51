/*
 * Serves byte reads from an upstream source, widening each bounded read so its end reaches a
 * multiple of TAIL_BYTES, capped at the total length. It remembers the last TAIL_BYTES of what was
 * fetched, together with the source offsets they cover. A later read lying wholly inside that tail
 * is copied from memory, and one that starts inside it but runs past it fetches only the missing
 * stretch. The total length comes from the constructor or from the first fetchLength call and is
 * kept from then on. Reads with a null range, or while the length is unknown, go straight
 * upstream.
 */
package content.io

import rangeutil.RangeUtils

class PrefetchSource(private val upstream: ByteSource, knownLength: Long?) : ByteSource {

    // Last bytes read so far and the source range they cover
    private var buffer: Pair<ByteArray, LongRange>? = null
    /**
     * Filled by init when a length is supplied, so fetchLength then never asks upstream.
     */
    private var cachedLength: OperationResult<Long>? = null

    companion object {
        const val TAIL_BYTES = 8192

        private fun copyRange(
            requested: LongRange,
            bytes: ByteArray,
            bytesRangeStart: Long,
        ): ByteArray {
            // Offsets are relative to bytesRangeStart; for example, requesting 100..199 from bytes
            // that start at source offset 50 copies indices 50 until 150.
            val fromIndex = requested.first - bytesRangeStart
            val toIndex = (fromIndex + requested.count())
            require(fromIndex >= 0) { "Failed requirement." }
            require(toIndex <= bytes.size) { "$toIndex > ${bytes.size}" }
            return bytes.copyOfRange(fromIndex.toInt(), toIndex.toInt())
        }
    }

    init {
        knownLength?.let {
            cachedLength = Success(value = knownLength)
        }
    }

    override fun close() = upstream.close()

    /**
     * Whatever length returns is cached, a failure included, and is never asked for again.
     */
    suspend fun fetchLength(): OperationResult<Long> =
        cachedLength ?: upstream.length().also { cachedLength = it }

    override suspend fun length(): OperationResult<Long> = upstream.length()

    // Keeps the last TAIL_BYTES of bytes, which end at sourceRange.last
    private fun storeTail(bytes: ByteArray, sourceRange: LongRange) {
        // For a 20000-byte array, start is 20000 - 8192 = 11808; shorter arrays are kept whole.
        val start = maxOf(0, bytes.size - TAIL_BYTES)
        val tailBytes = bytes.copyOfRange(start, maxOf(0, bytes.size))
        buffer = Pair(
            tailBytes,
            (sourceRange.last + 1 - tailBytes.size..sourceRange.last),
        )
    }

    override suspend fun read(range: LongRange?): OperationResult<ByteArray> {
        // A failed or missing length gives null here, which sends the read to the last branch
        // unchanged.
        val totalLength = fetchLength().valueOrNull
        return when {
            range != null && totalLength != null -> {
                val clamped = RangeUtils.intersect(range, 0L until totalLength)
                val clampedEnd = clamped.last
                val start = clamped.first
                RangeUtils.requireValid(clamped)
                if (clamped.isEmpty()) {
                    return Success(value = ByteArray(0))
                }
                // Round the exclusive end up to a whole block, but not past the total length
                val prefetchEndExclusive = (clampedEnd + 1).let { end ->
                    (end / TAIL_BYTES + (if (end % TAIL_BYTES == 0L) 0 else 1)) * TAIL_BYTES
                }.let { prefetchEnd ->
                    minOf(prefetchEnd, totalLength)
                }
                // With a total of 12000, clamped 5000..9999 gives exclusive end 10000, which
                // rounds up to 16384 and is capped to 12000, so 5000 until 12000 is fetched.
                val prefetchRange = start until prefetchEndExclusive
                val cached = buffer
                when {
                    // The whole request lies inside the kept tail, so it is answered without any
                    // upstream call.
                    cached != null && start in cached.second && clampedEnd in cached.second -> {
                        Success(value = copyRange(clamped, cached.first, cached.second.first))
                    }

                    cached != null && start in cached.second -> {
                        // Range starts in tail but extends past it — fetch the gap and merge
                        val gapRange = cached.second.last + 1..prefetchRange.last
                        when (val gap = upstream.read(gapRange)) {
                            is Success -> {
                                val merged = cached.first + gap.value
                                storeTail(merged, prefetchRange)
                                Success(value = copyRange(clamped, merged, cached.second.first))
                            }

                            is Failure -> Failure(gap.error)
                        }
                    }

                    else -> {
                        when (val full = upstream.read(prefetchRange)) {
                            is Success -> {
                                storeTail(full.value, prefetchRange)
                                // The fetch covers up to the block end, so only the first
                                // clamped.count() bytes are returned; they start at the same
                                // offset as the request.
                                val result = if (full.value.size > clamped.count()) {
                                    full.value.copyOfRange(0, clamped.count())
                                } else {
                                    full.value
                                }
                                Success(value = result)
                            }

                            is Failure -> Failure(full.error)
                        }
                    }
                }
            }
            else -> upstream.read(range)
        }
    }
}
