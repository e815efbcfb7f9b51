package app.media

/** A failure of media playback, with its message and cause. */
class MediaFailure(@JvmField val message: String, private val throwable: Throwable? = null) {
    fun cause(): Throwable? = throwable

    override fun toString(): String = "MediaFailure($message)"
}
