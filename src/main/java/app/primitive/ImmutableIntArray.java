/*
 * Read-only int sequence made of a backing array and a length end; only the first end slots count
 * for contains, get, equals, hashCode and toString. of copies its arguments into a fresh array,
 * while the constructor keeps the array it is given. equals and hashCode depend only on the values
 * in order, so instances with different backing arrays but the same first end values are equal.
 */
package app.primitive;

import app.json.JsonQueryBase;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(0, new int[0]);
    public final int[] elements;
    public final int end;

    /**
     * Keeps the given array without copying it, so later writes to it show through this
     * instance.
     */
    public ImmutableIntArray(int end, int[] elements) {
        this.elements = elements;
        this.end = end;
    }

    public static ImmutableIntArray of(int first, int... rest) {
        // rest.length + 1 must not overflow, so a varargs array of Integer.MAX_VALUE entries is
        // rejected before the length is computed.
        JsonQueryBase.checkState("the total number of elements must fit in an int", rest.length <= Integer.MAX_VALUE - 1);
        int length = rest.length + 1;
        int[] array = new int[length];
        array[0] = first;
        System.arraycopy(rest, 0, array, 1, rest.length);
        return new ImmutableIntArray(length, array);
    }

    /**
     * Linear scan over the first end slots, with -1 marking "not found". Example: for [4, 7],
     * contains(7) stops at index 1 and returns true, and contains(5) returns false.
     */
    public final boolean contains(int value) {
        int index = 0;
        while (true) {
            if (index >= this.end) {
                index = -1;
                break;
            } else if (this.elements[index] == value) {
                break;
            } else {
                index++;
            }
        }
        return index >= 0;
    }

    public final int get(int index) {
        JsonQueryBase.checkElementIndex(index, this.end);
        return this.elements[index];
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray that = (ImmutableIntArray) other;
        int otherSize = that.end;
        int size = this.end;
        if (otherSize != size) {
            return false;
        }
        for (int index = 0; index < size; index++) {
            if (get(index) != that.get(index)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.end; index++) {
            // Mixes values as List.hashCode does for Integers. Example: [1, 2] gives (1 * 31 + 1)
            // * 31 + 2 = 994.
            hash = (hash * 31) + this.elements[index];
        }
        return hash;
    }

    public String toString() {
        int size = this.end;
        if (size == 0) {
            return "[]";
        }
        // Reserves five characters per element as a starting size; the builder grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[');
        sb.append(this.elements[0]);
        for (int index = 1; index < size; index++) {
            sb.append(", ");
            sb.append(this.elements[index]);
        }
        sb.append(']');
        return sb.toString();
    }
}
