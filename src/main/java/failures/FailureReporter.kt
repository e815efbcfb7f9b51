package failures

/** Throws the failures that the code reports by message. */
object FailureReporter {
    /** An illegal state, such as a coroutine resumed before it was started. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
