package app.media

/** A failure of reading aloud, with its message and cause. */
abstract class TtsError(@JvmField val message: String, private val throwable: Throwable?) {
    fun cause(): Throwable? = throwable

    override fun toString(): String = "${javaClass.simpleName}($message)"
}
