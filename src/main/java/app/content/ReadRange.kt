package app.content

import app.sources.ContentSource
import app.streams.SizedStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readRange(stream: SizedStream, norm: LongRange): ByteArray = withContext(Dispatchers.IO) {
    if (!norm.isEmpty()) {
        // The range is inclusive, so 10..19 gives a 10-byte buffer.
        val result = ByteArray((norm.last - norm.first + 1).toInt())
        // the shared stream may already have been read up to its current position; skip and read
        // may each take fewer bytes than asked, so both go on until done or the end of the stream
        while (stream.position < norm.first && (stream.skip(norm.first - stream.position) > 0 || stream.read() != -1)) {}
        var readBytes = 0
        while (readBytes < result.size) {
            val count = stream.read(result, readBytes, result.size - readBytes)
            if (count == -1) break
            readBytes += count
        }

        // A range past the end of the content gives only the bytes that are there.
        if (readBytes == result.size)
            result
        else
            result.copyOf(readBytes)
    } else byteArrayOf()
}

suspend fun readBytesFromSource(source: ContentSource, range: LongRange) = source.readBytes(range)
