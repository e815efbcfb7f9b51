package app.source

import util.ErrorDetail

/** No factory can open resources of this URL scheme. */
class UnsupportedSchemeError(@JvmField val scheme: String?) : ErrorDetail {
    override val message: String
        get() = "The URL scheme '$scheme' is not supported."

    override val cause: ErrorDetail?
        get() = null
}
