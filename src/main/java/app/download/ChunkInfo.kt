package app.download

/** One chunk of a download in parts: the task that fetches it, and its range of the whole file. */
class ChunkInfo(
    @JvmField val record: TaskRecord,
    @JvmField val fromByte: Long,
    @JvmField val toByte: Long,
)
