/*
 * Caps a stream at a byte budget: each read or skip is cut to what remains of the budget and
 * subtracts what it actually consumed. Once the budget reaches zero, reads report end of stream
 * (-1).
 */
package app.download

import java.io.FilterInputStream
import java.io.InputStream

/** Reads at most [limit] bytes of [input]. */
class LimitedReader(input: InputStream, private var limit: Long) : FilterInputStream(input) {
    override fun read(): Int {
        if (limit <= 0) return -1
        val b = super.read()
        if (b != -1) limit--
        return b
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (limit <= 0) return -1
        // For example, a len of 8192 with 100 bytes left asks the stream for at most 100.
        val n = super.read(b, off, minOf(len.toLong(), limit).toInt())
        if (n > 0) limit -= n
        return n
    }

    override fun skip(n: Long): Long {
        val skipped = super.skip(minOf(n, limit))
        limit -= skipped
        return skipped
    }

    override fun available(): Int = minOf(super.available().toLong(), limit).toInt()
}
