/*
 * Compares two values where either may be null, two nulls counting as equal.
 */
package app.lang;

/** Null-safe equality. */
public final class Assertions {
    private Assertions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
