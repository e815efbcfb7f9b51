package results

import util.ErrorDetail

/**
 * A throwable that carries an [ErrorDetail], so the error can travel as an exception's cause.
 */
class ContentErrorCause(@JvmField val error: ErrorDetail) : Exception(error.message)
