package lh

import app.reader.MultiStepTaskCoroutine
import content.io.OperationResult
import content.io.Success

/** A resource whose content is text made when it is read (an error page), served as UTF-8 bytes. */
class StringResource(private val text: suspend () -> Any?) : shared.Resource {
    /** The bytes of the text, or those of [range] in it; a failure to make the text is handed on. */
    @Suppress("UNCHECKED_CAST")
    suspend fun j(range: LongRange?): OperationResult<ByteArray> {
        val bytes = MultiStepTaskCoroutine().encodeToBytes { text() as OperationResult<Any?> }
        if (range == null || bytes !is Success) return bytes
        val all = bytes.value
        val from = range.first.coerceIn(0L, all.size.toLong()).toInt()
        return Success(all.copyOfRange(from, (range.last + 1).coerceIn(from.toLong(), all.size.toLong()).toInt()))
    }

    override fun close() {}
}
