package app.primitive;

import arrays.IntSearch;

import app.json.JsonQueryBase;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Mutable List of Integer over elements[start, end), with size end - start. set writes straight
 * into the shared array, so every view over it sees the change.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] elements;
    public final int start;
    public final int end;

    public IntArrayView(int[] iArr, int i, int i2) {
        this.elements = iArr;
        this.start = i;
        this.end = i2;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public boolean contains(Object obj) {
        return (obj instanceof Integer) && IntSearch.indexOf(this.elements, ((Integer) obj).intValue(), this.start, this.end) != -1;
    }

    /**
     * Two views are compared as raw ints with no boxing. Any other object falls back to
     * AbstractList's element-by-element comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.elements[this.start + i] != intArrayView.elements[intArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public Object get(int i) {
        JsonQueryBase.checkElementIndex(i, size());
        return Integer.valueOf(this.elements[this.start + i]);
    }

    /**
     * Folds the same way as List.hashCode over the view's range, so it stays consistent with the
     * AbstractList branch of equals.
     */
    public int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + Integer.hashCode(this.elements[i2]);
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public int size() {
        return this.end - this.start;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.elements[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.elements[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * IntSearch returns a position in elements, and subtracting start turns it into a view index.
     * For example, start 3 and a hit at 5 gives 1.
     */
    @Override // java.util.AbstractList, java.util.List
    public int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i2 = this.start;
            int index = IntSearch.indexOf(this.elements, intValue, i2, this.end);
            if (index >= 0) {
                return index - i2;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backwards from end - 1 and stops below start, so the first hit is the last
            // occurrence.
            int i2 = this.end - 1;
            while (true) {
                if (i2 < this.start) {
                    i2 = -1;
                    break;
                } else if (this.elements[i2] == intValue) {
                    break;
                } else {
                    i2--;
                }
            }
            if (i2 >= 0) {
                return i2 - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public Object set(int i, Object obj) {
        // A non-Integer argument fails the cast. Null passes the cast and the bounds check, then
        // throws at getClass before anything is written.
        Integer num = (Integer) obj;
        JsonQueryBase.checkElementIndex(i, size());
        int[] iArr = this.elements;
        int i2 = this.start + i;
        int i3 = iArr[i2];
        num.getClass();
        iArr[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override // java.util.AbstractList, java.util.List
    public List subList(int i, int i2) {
        JsonQueryBase.checkPositionIndexes(i, i2, size());
        // An empty range returns the shared empty list. Any other range gets a new view over the
        // same array, with both bounds shifted by start.
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int i3 = this.start;
        return new IntArrayView(this.elements, i3 + i, i3 + i2);
    }
}
