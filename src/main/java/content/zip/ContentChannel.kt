/*
 * Turns a suspending byte reader into a blocking channel. Each size or read call blocks on
 * runBlocking, and the first successful length is cached. The channel keeps its own position, so
 * each read is a separate range request to the reader.
 */
package content.zip

import content.access.Accessor
import content.io.ByteSource
import content.io.ContentReader
import content.io.Failure
import content.io.Success
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.NonWritableChannelException
import kotlinx.coroutines.runBlocking

/** The bytes of [reader] as a read-only channel; a read failure is thrown as [wrapError] makes it of the error. */
class ContentChannel(private val reader: ContentReader, private val wrapError: (Any?) -> Any?) : Accessor {
    private var position = 0L
    private var open = true
    private var length: Long? = null

    private fun failure(error: Any?): Throwable = wrapError(error) as? Throwable ?: IOException("Cannot read the content: $error")

    override fun size(): Long = length ?: when (val size = runBlocking { (reader as ByteSource).length() }) {
        is Success -> size.value.also { length = it }
        is Failure -> throw failure(size.error)
    }

    override fun position(): Long = position

    override fun position(newPosition: Long): ContentChannel = apply { position = newPosition }

    override fun read(dst: ByteBuffer): Int {
        if (!dst.hasRemaining()) return 0
        if (position >= size()) return -1
        // Asks for as many bytes as dst can take from the position. For example, position 100 with
        // 50 bytes free asks for 100 until 150, and a shorter answer near the end advances the
        // position only by its size.
        val bytes = when (val read = runBlocking { (reader as ByteSource).read(position until position + dst.remaining()) }) {
            is Success -> read.value
            is Failure -> throw failure(read.error)
        }
        // An empty answer counts as the end of data, so callers that loop until -1 stop.
        if (bytes.isEmpty()) return -1
        dst.put(bytes)
        position += bytes.size
        return bytes.size
    }

    override fun write(src: ByteBuffer): Int = throw NonWritableChannelException()

    override fun truncate(size: Long): ContentChannel = throw NonWritableChannelException()

    override fun isOpen(): Boolean = open

    override fun close() {
        open = false
    }
}
