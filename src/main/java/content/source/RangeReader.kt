package content.source

/** Reads the bytes of a range of a resource. */
interface RangeReader {
    suspend fun read(range: LongRange): Any?
}

/** What reads a resource's bytes: its [reader]. */
class SourceRequest(@JvmField val reader: Any?)

/** The bytes of [range] that [reader] reads. */
suspend fun readRange(reader: RangeReader, range: LongRange): Any? = reader.read(range)
