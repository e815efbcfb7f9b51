package app.failure

import content.io.ContentException
import util.ErrorDetail

/** Why a resource could not be opened as a container. */
abstract class ResolveError(override val message: String, override val cause: ErrorDetail?) : ErrorDetail

/** The resource's format is not one that this opener handles; another may. */
class FormatNotSupported(message: String, cause: ErrorDetail?) : ResolveError(message, cause)

/** Reading the resource failed. */
class ResolveReadError(error: ContentException) : ResolveError(error.message, error)

/** Why a resource could not be opened to look into it. */
abstract class FetchError(override val message: String, override val cause: ErrorDetail?) : ErrorDetail

/** This opener cannot look into the resource; another may. */
class FetchNotApplicable private constructor() : FetchError("The resource cannot be opened as an archive.", null) {
    companion object {
        @JvmField
        val instance = FetchNotApplicable()
    }
}

/** Reading the resource failed while looking into it. */
class FetchReadError(error: ContentException) : FetchError(error.message, error)

/** Looking into the resource failed for an unknown reason. */
object FetchUnknownError : FetchError("An unknown error occurred.", null)
