package timing

/** A length of time in milliseconds. */
data class Span(@JvmField val raw: Long)
