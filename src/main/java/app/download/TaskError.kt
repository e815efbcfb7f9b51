package app.download

/** Why a task failed: its kind, a description and the HTTP response code (-1 when there is none). */
class TaskError(
    @JvmField val type: ErrorKind,
    @JvmField val httpResponseCode: Int,
    @JvmField val description: String,
) : Exception(description) {
    /** [defaults] marks the arguments left out; the response code is then -1. */
    constructor(type: ErrorKind, description: String, defaults: Int) : this(type, -1, description)
}
