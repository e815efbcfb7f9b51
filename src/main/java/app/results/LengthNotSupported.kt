package app.results

import util.ErrorDetail

/** The length of a resource cannot be known. */
class LengthNotSupported(override val message: String) : ErrorDetail {
    override val cause: ErrorDetail?
        get() = null
}
