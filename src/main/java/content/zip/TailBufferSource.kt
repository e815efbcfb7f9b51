/*
 * Keeps the last block read from a TailBuffer as a window. A read inside the window is copied from
 * memory; a read at any other position refills the window from that position first.
 */
package content.zip

import content.access.Accessor
import java.nio.ByteBuffer
import java.nio.channels.NonWritableChannelException

/** [source] read through a read-ahead window, so that many small reads make few reads of it. */
class TailBufferSource @JvmOverloads constructor(private val source: TailBuffer, private val windowSize: Int = 8192) : Accessor {
    private var window = ByteArray(0)
    private var windowStart = -1L
    private var position = 0L

    override fun read(dst: ByteBuffer): Int {
        if (!dst.hasRemaining()) return 0
        if (position >= size()) return -1
        if (windowStart < 0 || position < windowStart || position >= windowStart + window.size) {
            // A refill reads at least windowSize bytes, or what dst wants if that is more and that
            // many are left. For example, 20000 wanted with 100000 left allocates 20000.
            val bytes = ByteBuffer.allocate(maxOf(windowSize, minOf(dst.remaining().toLong(), size() - position).toInt()))
            source.position(position)
            val read = source.read(bytes)
            if (read <= 0) return -1
            // The window keeps only the bytes actually read, so its size marks where a refill is
            // next needed.
            window = bytes.array().copyOf(read)
            windowStart = position
        }
        val offset = (position - windowStart).toInt()
        val count = minOf(dst.remaining(), window.size - offset)
        dst.put(window, offset, count)
        position += count
        return count
    }

    override fun position(): Long = position

    override fun position(newPosition: Long): TailBufferSource = apply { position = newPosition }

    override fun size(): Long = source.size()

    override fun write(src: ByteBuffer): Int = throw NonWritableChannelException()

    override fun truncate(size: Long): TailBufferSource = throw NonWritableChannelException()

    override fun isOpen(): Boolean = source.isOpen

    override fun close() = source.close()
}
