package rangeutil

/**
 * Range checks for byte reads.
 */
object RangeUtils {
    /** The part of [range] that lies within [bounds]; empty when they do not meet. */
    @JvmStatic
    fun intersect(range: LongRange, bounds: LongRange): LongRange {
        val first = maxOf(range.first, bounds.first)
        val last = minOf(range.last, bounds.last)
        return if (first <= last) first..last else LongRange.EMPTY
    }

    /** Fails on a range that starts before 0. */
    @JvmStatic
    fun requireValid(range: LongRange) {
        require(range.first >= 0) { "Invalid range: $range" }
    }
}
