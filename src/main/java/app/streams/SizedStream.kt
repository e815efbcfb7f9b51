package app.streams

import java.io.FilterInputStream
import java.io.InputStream

/** An input stream that counts its [position]: the bytes read or skipped since it was opened. */
class SizedStream(input: InputStream, @JvmField var position: Long) : FilterInputStream(input) {
    override fun read(): Int = super.read().also { if (it >= 0) position++ }

    override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { if (it > 0) position += it }

    override fun skip(n: Long): Long = super.skip(n).also { position += it }

    override fun markSupported(): Boolean = false
}
