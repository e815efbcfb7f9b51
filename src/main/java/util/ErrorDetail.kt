package util

/**
 * An error that a caller can show or log: a message, and the error that led to it, if any.
 */
interface ErrorDetail {
    val message: String
    val cause: ErrorDetail?
}
