/*
 * Read-only long sequence over a backing array of which only the first end slots count; the array
 * is kept as given. equals compares size and then values in order. hashCode mixes each element's
 * HashCodes.ofLong value with a factor of 31, and toString prints the values in brackets,
 * separated by commas.
 */
package app.primitive;

import app.json.JsonQueryBase;

import java.io.Serializable;

import holder.HashCodes;

public final class ImmutableLongArray implements Serializable {
    public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0], 0);
    public final long[] elements;
    public final int end;

    public ImmutableLongArray(long[] elements, int end) {
        this.elements = elements;
        this.end = end;
    }

    public final long get(int index) {
        JsonQueryBase.checkElementIndex(index, this.end);
        return this.elements[index];
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableLongArray)) {
            return false;
        }
        ImmutableLongArray that = (ImmutableLongArray) other;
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
            // Each long is first reduced to an int by HashCodes.ofLong, then folded in as hash *
            // 31 + value, so equal sequences hash alike.
            hash = (hash * 31) + HashCodes.ofLong(this.elements[index]);
        }
        return hash;
    }

    public String toString() {
        int size = this.end;
        // An empty sequence prints as "[]" without reading the backing array.
        if (size == 0) {
            return "[]";
        }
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
