package decoration

import content.io.SourceException

/** Finds the read error that an exception carries. */
object SourceExceptions {
    /** The [SourceException] among [e] and its causes, or null. */
    @JvmStatic
    fun asSourceException(e: Throwable): SourceException? =
        generateSequence(e) { it.cause }.firstNotNullOfOrNull { it as? SourceException }
}
