/*
 * Makes a StringBuilder that already holds the given text, ready to append to.
 */
package text;

/** String builder helpers. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
