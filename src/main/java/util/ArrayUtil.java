package util;

import java.util.Arrays;

/** Array searches (media3's Util). */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * The index of the first element greater than value in the sorted array, or, when inclusive and
     * value is present, of its last occurrence; array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }
}
