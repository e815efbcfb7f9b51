/*
 * Reads at or after start come from one in-memory copy of the tail, loaded on the first such read;
 * earlier bytes are read straight from the channel. Loading the tail moves the channel's position,
 * so the channel is positioned before every direct read, and this class keeps its own position.
 */
package content.zip

import content.access.Accessor
import java.nio.ByteBuffer
import java.nio.channels.NonWritableChannelException

/**
 * [channel] with its bytes from [start] to its end kept in [buffer] (guarded by [lock]) once read:
 * for an archive, its end records and central directory.
 */
class TailBuffer(private val channel: ContentChannel, private val start: Long) : Accessor {
    @JvmField
    val lock = Any()

    @JvmField
    val buffer: ByteBuffer = ByteBuffer.allocate((channel.size() - start).toInt())

    private var loaded = false
    private var position = 0L

    /**
     * Loading happens under lock, so concurrent first reads fill buffer only once. The loop stops
     * when the buffer is full or the channel returns nothing. Each caller gets a duplicate whose
     * position and limit it can move freely.
     */
    private fun tail(): ByteBuffer = synchronized(lock) {
        if (!loaded) {
            buffer.clear()
            channel.position(start)
            while (buffer.hasRemaining() && channel.read(buffer) > 0) Unit
            buffer.flip()
            loaded = true
        }
        buffer.duplicate()
    }

    override fun read(dst: ByteBuffer): Int {
        if (!dst.hasRemaining()) return 0
        if (position >= size()) return -1
        val count = if (position >= start) {
            val cached = tail()
            cached.position((position - start).toInt())
            val count = minOf(dst.remaining(), cached.remaining())
            cached.limit(cached.position() + count)
            dst.put(cached)
            count
        } else {
            val window = dst.duplicate()
            // Caps a direct read at start, so it never runs into the cached tail. For example,
            // position 90, start 100 and 50 bytes free read only 10.
            window.limit(window.position() + minOf(dst.remaining().toLong(), start - position).toInt())
            channel.position(position)
            // The window shares dst's content but not its position, so dst is advanced by hand.
            channel.read(window).also { if (it > 0) dst.position(dst.position() + it) }
        }
        if (count > 0) position += count
        return count
    }

    override fun position(): Long = position

    override fun position(newPosition: Long): TailBuffer = apply { position = newPosition }

    override fun size(): Long = channel.size()

    override fun write(src: ByteBuffer): Int = throw NonWritableChannelException()

    override fun truncate(size: Long): TailBuffer = throw NonWritableChannelException()

    override fun isOpen(): Boolean = channel.isOpen

    override fun close() = channel.close()
}
