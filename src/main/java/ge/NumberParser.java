package ge;

/** Numbers from text. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The number text gives, or null when it is none. */
    public static Double toDoubleOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
