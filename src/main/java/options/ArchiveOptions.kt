package options

/** Adjusts a length or a position. */
interface ArchiveOptions {
    fun adjust(value: Long): Long
}
