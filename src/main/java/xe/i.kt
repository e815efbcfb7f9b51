package xe

/** A JSON reader over [source] at [position]; [b] is what is yet to be parsed. */
class i(@JvmField val source: String, @JvmField var position: Int = 0) {
    fun b(): String = source.substring(position.coerceAtMost(source.length))
}
