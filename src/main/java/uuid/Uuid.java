/*
 * Immutable 128-bit identifier stored as two longs. Values are ordered by unsigned comparison of
 * the high half, then the low half, and print in the 36-character hyphenated form.
 */
package uuid;

import android.support.v4.media.session.SharedHelpers;

import java.io.Serializable;

import text.CharsetConstants;

public final class Uuid implements Comparable, Serializable {

    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public static final Uuid NIL = new Uuid(0L, 0L);

    public Uuid(final long mostSignificantBits, final long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(final Object other) {
        final Uuid uuid = (Uuid) other;
        uuid.getClass();
        final long mostSignificantBits = uuid.mostSignificantBits;
        if (this.mostSignificantBits != mostSignificantBits) {
            // The unsigned comparison puts values with the top bit set last. For example, a
            // mostSignificantBits of -1 (all ones) sorts after 1, unlike signed order.
            return Long.compareUnsigned(this.mostSignificantBits, mostSignificantBits);
        }
        return Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Uuid) {
            final Uuid uuid = (Uuid) other;
            if (this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two halves are XORed and then folded by Long.hashCode, so any value with equal
        // halves, such as NIL, hashes to 0.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Hyphens at 8, 13, 18 and 23 split the text into groups of 8-4-4-4-12 characters, written
        // from offsets 0, 9, 14, 19 and 24. The high long fills the first three groups and the low
        // long the last two.
        final byte[] str = new byte[36];
        SharedHelpers.writeHex(this.mostSignificantBits, str, 0, 0, 4);
        str[8] = (byte) '-';
        SharedHelpers.writeHex(this.mostSignificantBits, str, 9, 4, 6);
        str[13] = (byte) '-';
        SharedHelpers.writeHex(this.mostSignificantBits, str, 14, 6, 8);
        str[18] = (byte) '-';
        SharedHelpers.writeHex(this.leastSignificantBits, str, 19, 0, 2);
        str[23] = (byte) '-';
        SharedHelpers.writeHex(this.leastSignificantBits, str, 24, 2, 8);
        return new String(str, CharsetConstants.DEFAULT);
    }
}
