package hd;

/** A step of a data class's hash: the seed plus the int field, times the multiplier. */
public final class l_2 {
    private l_2() {
    }

    public static int g(int value, int seed, int multiplier) {
        return (seed + value) * multiplier;
    }

    /** The message followed by the value. */
    public static String i(int value, String message) {
        return message + value;
    }

    /** The text of {@code builder} with {@code text} and {@code last} added. */
    public static String k(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
