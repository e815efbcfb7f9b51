package shared

import util.ErrorDetail

/**
 * An [ErrorDetail] that is only a message.
 */
class MessageError(override val message: String) : ErrorDetail {
    override val cause: ErrorDetail?
        get() = null

    override fun toString(): String = "MessageError($message)"
}
