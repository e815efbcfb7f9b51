package options

/** Adjusts a length or a position. */
interface ValueAdjuster {
    fun adjust(value: Long): Long
}
