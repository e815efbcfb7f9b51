package app.content

import app.sources.ContentSource
import app.streams.SizedStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readBytesLambda(stream: SizedStream, norm: LongRange): ByteArray = withContext(Dispatchers.IO) {
    if (!norm.isEmpty()) {
        // The range is inclusive, so 10..19 gives a 10-byte buffer.
        val result = ByteArray((norm.last - norm.first + 1).toInt())
        // the shared stream may already have been read up to its current position
        stream.skip(norm.first - stream.position)
        val readBytes = stream.read(result)

        // Only -1, end of stream, yields an empty array; any other count returns the whole buffer.
        if (readBytes == -1)
            byteArrayOf()
        else
            result
    } else byteArrayOf()
}

suspend fun readBytesFromSource(source: ContentSource, range: LongRange) = source.readBytes(range)
