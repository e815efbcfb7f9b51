package dash

/** A base URL of a DASH stream, with its priority (lower is better) and weight among equals. */
class Endpoint(@JvmField val url: String, @JvmField val priority: Int, @JvmField val weight: Int)
