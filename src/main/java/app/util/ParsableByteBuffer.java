package app.util;

import java.nio.charset.StandardCharsets;

/**
 * Reads values from the bytes of data between start (the read position) and end.
 */
public final class ParsableByteBuffer {
    public static final Object empty = new byte[0];

    public final byte[] data;
    public int start;
    public final int end;

    public ParsableByteBuffer(int limit, byte[] data) {
        this.data = data;
        this.end = limit;
    }

    /** Reads a NUL-terminated UTF-8 string; null when no bytes are left. */
    public String readString() {
        if (start >= end) {
            return null;
        }
        int stop = start;
        while (stop < end && data[stop] != 0) {
            stop++;
        }
        String value = new String(data, start, stop - start, StandardCharsets.UTF_8);
        start = stop < end ? stop + 1 : stop;
        return value;
    }

    /** Reads a big-endian 64-bit value. */
    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[start++] & 0xffL);
        }
        return value;
    }
}
