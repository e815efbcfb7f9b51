/*
 * Adapts a blocking StreamProvider to the suspending ContentSource interface. The first length or
 * read call fetches the whole stream on the IO dispatcher and stores the outcome, and later calls
 * answer from that stored result. Metadata is always empty and close does nothing.
 */
package app.stream

import app.common.SourceRequest
import app.content.IoFailure
import app.results.AbsoluteUrl
import app.sources.ContentSource
import app.sources.ResourceProperties
import app.sources.ResourcePropertiesBuilder
import content.io.DataAccessException
import content.io.Failure
import content.io.OperationResult
import content.io.Success
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A resource fetched through a [StreamProvider]. The bytes are fetched once, on the first read, and
 * kept.
 */
class StreamSource(private val request: SourceRequest, private val provider: StreamProvider) : ContentSource {
    private var bytes: OperationResult<ByteArray>? = null

    /**
     * A Failure is stored too, so an IOException is reported again on every later call without
     * reopening the stream.
     */
    private suspend fun fetch(): OperationResult<ByteArray> = bytes ?: withContext(Dispatchers.IO) {
        try {
            Success(provider.openStream(request).use { it.readBytes() })
        } catch (e: IOException) {
            Failure(DataAccessException(IoFailure(e)))
        }
    }.also { bytes = it }

    override fun getSourceUrl(): AbsoluteUrl = AbsoluteUrl(request.toString())

    override suspend fun getLength(): OperationResult<Long> = when (val all = fetch()) {
        is Success -> Success(all.value.size.toLong())
        is Failure -> all
    }

    override suspend fun readBytes(range: LongRange?): OperationResult<ByteArray> = when (val all = fetch()) {
        is Success -> {
            val data = all.value
            if (range == null) {
                Success(data)
            } else {
                // Clamps the inclusive range to the data: with 10 bytes, 8..20 gives indices 8 to
                // 9, and 12..15 gives an empty array because both ends clamp to 10.
                val first = range.first.coerceIn(0L, data.size.toLong()).toInt()
                val end = (range.last + 1).coerceIn(first.toLong(), data.size.toLong()).toInt()
                Success(data.copyOfRange(first, end))
            }
        }
        is Failure -> all
    }

    override suspend fun getMetadata(): OperationResult<ResourceProperties> = Success(ResourceProperties(ResourcePropertiesBuilder()))

    override fun close() {}
}
