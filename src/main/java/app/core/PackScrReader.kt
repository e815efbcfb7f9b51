package app.core

import androidx.media3.common.util.ParsableByteArray

/** Reads the system clock reference of an MPEG program-stream pack header. */
object PackScrReader {
    /**
     * The SCR of the pack header at the reader's position (just after the start code), or the
     * unset time when fewer than 9 bytes are left or the marker bits are wrong. The position is
     * left unchanged.
     */
    @JvmStatic
    fun readScrValue(reader: ParsableByteArray): Long {
        if (reader.bytesLeft() < 9) return -9223372036854775807L
        val b = ByteArray(9)
        val start = reader.position
        reader.readBytes(b, 0, 9)
        reader.setPosition(start)
        val b0 = b[0].toLong()
        if ((b0 and 0xC4L) != 0x44L || (b[2].toInt() and 4) != 4 || (b[4].toInt() and 4) != 4 ||
            (b[5].toInt() and 1) != 1 || (b[8].toInt() and 3) != 3
        ) {
            return -9223372036854775807L
        }
        return (((b0 and 0x38L) shr 3) shl 30) or ((b0 and 0x03L) shl 28) or
            ((b[1].toLong() and 0xFFL) shl 20) or (((b[2].toLong() and 0xF8L) shr 3) shl 15) or
            ((b[2].toLong() and 0x03L) shl 13) or ((b[3].toLong() and 0xFFL) shl 5) or
            ((b[4].toLong() and 0xF8L) shr 3)
    }
}
