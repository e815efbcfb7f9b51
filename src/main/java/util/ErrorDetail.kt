package util

/**
 * An error that a caller can show or log: a message, and the error that led to it, if any.
 */
interface ErrorDetail {
    val message: String
    val cause: ErrorDetail?
}

/** The messages of this error and of the errors that led to it, in that order. */
fun ErrorDetail.describe(): String = generateSequence(this) { it.cause }.joinToString(" ") { it.message }
