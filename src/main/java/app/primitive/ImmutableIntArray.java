package app.primitive;

import app.json.JsonQueryBase;

import java.io.Serializable;

/**
 * Only the first end slots of elements count. contains, get, equals, hashCode and toString never
 * look at slots at or past end.
 */
public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(0, new int[0]);
    public final int[] elements;
    public final int end;

    /**
     * Keeps the given array without copying it, so later writes to iArr show through this
     * instance.
     */
    public ImmutableIntArray(int i, int[] iArr) {
        this.elements = iArr;
        this.end = i;
    }

    public static ImmutableIntArray of(int first, int... iArr) {
        // The limit leaves room for the extra slot added below. One more element and length + 1
        // would overflow int.
        JsonQueryBase.checkState("the total number of elements must fit in an int", iArr.length <= 2147483646);
        int length = iArr.length + 1;
        int[] iArr2 = new int[length];
        iArr2[0] = first;
        System.arraycopy(iArr, 0, iArr2, 1, iArr.length);
        return new ImmutableIntArray(length, iArr2);
    }

    public final boolean contains(int i) {
        int i2 = 0;
        while (true) {
            if (i2 >= this.end) {
                i2 = -1;
                break;
            } else if (this.elements[i2] == i) {
                break;
            } else {
                i2++;
            }
        }
        return i2 >= 0;
    }

    public final int get(int i) {
        JsonQueryBase.checkElementIndex(i, this.end);
        return this.elements[i];
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray immutableIntArray = (ImmutableIntArray) obj;
        int i = immutableIntArray.end;
        int i2 = this.end;
        if (i != i2) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (get(i3) != immutableIntArray.get(i3)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Same scheme as List.hashCode. For {1, 2}: (31*1 + 1)*31 + 2 = 994.
        int i = 1;
        for (int i2 = 0; i2 < this.end; i2++) {
            i = (i * 31) + this.elements[i2];
        }
        return i;
    }

    public String toString() {
        int i = this.end;
        if (i == 0) {
            return "[]";
        }
        // Five chars per element is only the starting capacity; the builder grows past it if
        // needed.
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
