package uuid;

import android.support.v4.media.session.b_2;

import java.io.Serializable;

import text.CharsetConstants;

/**
 * Immutable 128-bit identifier held as two longs. Ordering, equality and hashing all use both
 * halves.
 */
public final class UUID2 implements Comparable, Serializable {

    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public static final UUID2 NIL = new UUID2(0L, 0L);

    public UUID2(final long mostSignificantBits, final long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(final Object other) {
        final UUID2 uuid = (UUID2) other;
        uuid.getClass();
        final UUID2 uuid2 = uuid;
        final long mostSignificantBits = uuid2.mostSignificantBits;
        if (this.mostSignificantBits != mostSignificantBits) {
            // The halves compare unsigned, so -1L (all bits set) sorts after 1L. The low word
            // decides only when the high words are equal.
            return Long.compareUnsigned(this.mostSignificantBits, mostSignificantBits);
        }
        return Long.compareUnsigned(this.leastSignificantBits, uuid2.leastSignificantBits);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UUID2) {
            final UUID2 uuid2 = (UUID2) other;
            if (this.mostSignificantBits == uuid2.mostSignificantBits && this.leastSignificantBits == uuid2.leastSignificantBits) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the halves keeps equal values hashing equally. Any value with identical halves,
        // for example (5, 5), hashes to 0.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Fills 36 bytes with '-' (45) at indexes 8, 13, 18 and 23, giving groups of 8, 4, 4, 4
        // and 12. The first three groups come from the high word, the last two from the low word.
        final byte[] str = new byte[36];
        final int n = 8;
        final int n2 = 4;
        b_2.z(this.mostSignificantBits, str, 0, 0, n2);
        str[n] = (byte) 45;
        b_2.z(this.mostSignificantBits, str, 9, n2, 6);
        str[13] = (byte) 45;
        b_2.z(this.mostSignificantBits, str, 14, 6, n);
        str[18] = (byte) 45;
        b_2.z(this.leastSignificantBits, str, 19, 0, 2);
        str[23] = (byte) 45;
        b_2.z(this.leastSignificantBits, str, 24, 2, n);
        return new String(str, CharsetConstants.DEFAULT);
    }
}
