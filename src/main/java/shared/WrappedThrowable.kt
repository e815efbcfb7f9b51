package shared

import util.ErrorDetail

/**
 * An [ErrorDetail] made from a caught [Throwable]; its message is the throwable's, or its class name.
 */
open class WrappedThrowable(@JvmField val throwable: Throwable) : ErrorDetail {
    override val message: String
        get() = throwable.message ?: throwable.javaClass.simpleName

    override val cause: ErrorDetail?
        get() = null

    override fun toString(): String = "WrappedThrowable($throwable)"
}
