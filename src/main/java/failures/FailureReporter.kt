package failures

/** Throws the failures that the code reports by message. */
object FailureReporter {
    /** An illegal state, such as a coroutine resumed before it was started. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** An illegal argument, such as a name that no constant of an enum has. */
    @JvmStatic
    fun failWithMessage(message: String): Nothing = throw IllegalArgumentException(message)

    /** A check that failed. */
    @JvmStatic
    fun failUnexpected(): Nothing = throw IllegalStateException("Check failed.")
}
