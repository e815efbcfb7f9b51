package app.media2

/** A publication failure with its [code], message and detail. */
class PublicationOpenError(code: PublicationErrorCode, message: String, detail: Any?) : PublicationError(code, message, detail) {
    /** The failure of [error]: a read error (kind 0), or an unexpected one (kind 3, a thrown error). */
    constructor(error: Any?, kind: Int) : this(if (kind == 3) PublicationErrorCode.unexpectedError else PublicationErrorCode.readError,
        (error as? util.ErrorDetail)?.message ?: (error as? yg.ThrowableError)?.message ?: error.toString(), error)
}
