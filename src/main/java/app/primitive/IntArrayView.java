/*
 * Fixed-size List of Integer viewing the slots start to end - 1 of a shared int array, with list
 * positions counted as offsets from start. Reads and writes go straight to the array, so set
 * changes what every other view of the same array sees. subList returns a new view over the same
 * array, not a copy. Searches run over the raw range and convert a found array index back by
 * subtracting start. Two IntArrayViews compare slot by slot, and comparison with any other object
 * falls back to AbstractList's rules.
 */
package app.primitive;

import arrays.IntSearch;

import app.json.JsonQueryBase;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] elements;
    public final int start;
    public final int end;

    public IntArrayView(int[] elements, int start, int end) {
        this.elements = elements;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public boolean contains(Object value) {
        // Values that are not Integers, null included, are never reported as contained.
        return (value instanceof Integer) && IntSearch.indexOf(this.elements, ((Integer) value).intValue(), this.start, this.end) != -1;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntArrayView)) {
            // A non-view list is compared through AbstractList.equals, element by element via get.
            return super.equals(other);
        }
        IntArrayView that = (IntArrayView) other;
        int size = size();
        if (that.size() != size) {
            return false;
        }
        for (int index = 0; index < size; index++) {
            // Example: a view of [9, 1, 2] from 1 to 3 equals a view of [1, 2] from 0 to 2, since
            // each pair of slots holds the same value.
            if (this.elements[this.start + index] != that.elements[that.start + index]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public Object get(int index) {
        JsonQueryBase.checkElementIndex(index, size());
        // Offsets by start: with start 2, get(0) reads elements[2].
        return Integer.valueOf(this.elements[this.start + index]);
    }

    public int hashCode() {
        int hash = 1;
        // Walks the raw array range and gives the same result as List.hashCode over the same
        // Integer values, so an equal AbstractList hashes alike.
        for (int index = this.start; index < this.end; index++) {
            hash = (hash * 31) + Integer.hashCode(this.elements[index]);
        }
        return hash;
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
        for (int index = this.start + 1; index < this.end; index++) {
            sb.append(", ");
            sb.append(this.elements[index]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override // java.util.AbstractList, java.util.List
    public int indexOf(Object value) {
        if (value instanceof Integer) {
            int target = ((Integer) value).intValue();
            int start = this.start;
            int index = IntSearch.indexOf(this.elements, target, start, this.end);
            if (index >= 0) {
                // Example: with start 3, a match at array index 5 is reported as list index 2.
                return index - start;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public int lastIndexOf(Object value) {
        if (value instanceof Integer) {
            int target = ((Integer) value).intValue();
            // Scans backward from end - 1 and stops before start, so the last match inside the
            // view is found and slots outside it are ignored.
            int index = this.end - 1;
            while (true) {
                if (index < this.start) {
                    index = -1;
                    break;
                } else if (this.elements[index] == target) {
                    break;
                } else {
                    index--;
                }
            }
            if (index >= 0) {
                return index - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public Object set(int index, Object value) {
        // A non-Integer value throws ClassCastException before anything changes; a null value
        // throws at getClass after the index check, still before the write.
        Integer number = (Integer) value;
        JsonQueryBase.checkElementIndex(index, size());
        int[] array = this.elements;
        int position = this.start + index;
        int previous = array[position];
        number.getClass();
        array[position] = number.intValue();
        return Integer.valueOf(previous);
    }

    @Override // java.util.AbstractList, java.util.List
    public List subList(int fromIndex, int toIndex) {
        JsonQueryBase.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range returns the shared immutable empty list rather than a view, so nothing
        // can be written through it.
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        int start = this.start;
        // Offsets are added to this view's start, so nested sublists keep pointing into the same
        // array. Example: with start 2, subList(1, 3) covers array slots 3 and 4.
        return new IntArrayView(this.elements, start + fromIndex, start + toIndex);
    }
}
