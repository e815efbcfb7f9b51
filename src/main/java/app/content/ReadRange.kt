package app.content

import app.sources.ContentSource
import app.streams.SizedStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readRange(stream: SizedStream, range: LongRange): ByteArray = withContext(Dispatchers.IO) {
    if (!range.isEmpty()) {
        // The range is inclusive, so 10..19 gives a 10-byte buffer.
        val result = ByteArray((range.last - range.first + 1).toInt())
        // the shared stream may already have been read up to its current position; skip and read
        // may each take fewer bytes than asked, so both go on until done or the end of the stream
        while (stream.position < range.first && (stream.skip(range.first - stream.position) > 0 || stream.read() != -1)) {}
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
