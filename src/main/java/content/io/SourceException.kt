package content.io

import java.io.IOException
import results.ContentErrorCause

/**
 * [IOException] carrying a [ContentException], with a [ContentErrorCause] for it as the cause.
 */
class SourceException(val reason: ContentException) : IOException(reason.message, ContentErrorCause(reason))
