package arrays;

/** Searches in int arrays. */
public final class IntSearch {

    private IntSearch() {
    }

    /** The first index of value in array[start, end), or -1. */
    public static int indexOf(int[] array, int value, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
