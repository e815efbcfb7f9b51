package app.failures

import content.io.ContentException
import util.ErrorDetail

/** The resource cannot do what was asked of it. */
class OperationNotSupportedException(message: String, cause: ErrorDetail?) : ContentException(message, cause)
