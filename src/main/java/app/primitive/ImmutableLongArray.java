package app.primitive;

import app.json.JsonQueryBase;

import java.io.Serializable;

import holder.HashCodes;

/**
 * Long counterpart of ImmutableIntArray. Only the first end slots of elements count, and the array
 * is held without a copy.
 */
public final class ImmutableLongArray implements Serializable {
    public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0], 0);
    public final long[] elements;
    public final int end;

    public ImmutableLongArray(long[] jArr, int i) {
        this.elements = jArr;
        this.end = i;
    }

    public final long get(int i) {
        JsonQueryBase.checkElementIndex(i, this.end);
        return this.elements[i];
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableLongArray)) {
            return false;
        }
        ImmutableLongArray immutableLongArray = (ImmutableLongArray) obj;
        int i = immutableLongArray.end;
        int i2 = this.end;
        if (i != i2) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (get(i3) != immutableLongArray.get(i3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each long goes through HashCodes.ofLong before the order-sensitive fold, so equal contents
     * give equal codes.
     */
    public int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.end; i2++) {
            i = (i * 31) + HashCodes.ofLong(this.elements[i2]);
        }
        return i;
    }

    public String toString() {
        int i = this.end;
        if (i == 0) {
            return "[]";
        }
        // Five chars per element is only the starting capacity.
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.elements[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(this.elements[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
