package app.sources

import app.results.AbsoluteUrl
import content.io.ContentReader
import content.io.OperationResult

/**
 * Bytes behind a URL: their length, a range of them, and what is known about them.
 */
interface ContentSource : ContentReader {
    /** Where the bytes come from, when that is known without reading. */
    fun getSourceUrl(): AbsoluteUrl?

    /** Where the bytes come from: the URL the source knows, when it knows one. */
    fun getOrigin(): app.reading.ReadingSource? = getSourceUrl()

    suspend fun getLength(): OperationResult<Long>

    /** The bytes of [range], or all of them for a null range. */
    suspend fun readBytes(range: LongRange?): OperationResult<ByteArray>

    suspend fun getMetadata(): OperationResult<ResourceProperties>

    override suspend fun length(): OperationResult<Long> = getLength()

    override suspend fun read(range: LongRange?): OperationResult<ByteArray> = readBytes(range)
}
