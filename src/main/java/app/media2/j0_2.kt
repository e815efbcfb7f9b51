package app.media2

/** A publication failure with its [code], message and detail. */
class j0_2(code: l0_2, message: String, detail: Any?) : ReaderPreferences(code, message, detail) {
    /** The failure of [error]: a read error (kind 0), or an unexpected one (kind 3, a thrown error). */
    constructor(error: Any?, kind: Int) : this(if (kind == 3) l0_2.unexpectedError else l0_2.readError,
        (error as? util.ErrorDetail)?.message ?: (error as? yg.v_2)?.message ?: error.toString(), error)
}
