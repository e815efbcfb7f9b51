package app.bits;

import androidx.media3.common.util.ParsableBitArray;

/**
 * Reads the bits of a byte array, through media3's ParsableBitArray. Positions are given in bytes
 * by getBytePosition and set in bits by setPosition.
 */
public final class BitReader {
    private final ParsableBitArray bits;

    public BitReader(int limit, byte[] data) {
        this.bits = new ParsableBitArray(data, limit);
    }

    public void skipBits(int count) {
        bits.skipBits(count);
    }

    public void skipBytes(int count) {
        bits.skipBytes(count);
    }

    public int readBits(int count) {
        return bits.readBits(count);
    }

    public void readBytes(int count, byte[] buffer) {
        bits.readBytes(buffer, 0, count);
    }

    public int getBytePosition() {
        return bits.getBytePosition();
    }

    public void setPosition(int position) {
        bits.setPosition(position);
    }
}
