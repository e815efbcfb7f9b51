package transfer

/** A range of bytes; an [end] below [start] leaves it open-ended. */
class ByteRange(@JvmField val start: Long, @JvmField val end: Long)
