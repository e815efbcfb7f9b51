package ge;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string helpers. */
public final class m {
    private m() {
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String w0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The text after the first delimiter, or missing when there is none. */
    public static String s0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The parts of the text between the delimiters. */
    public static List p0(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text without the prefix, when it starts with it. */
    public static String k0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
