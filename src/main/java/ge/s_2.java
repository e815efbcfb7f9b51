package ge;

import kotlin.text.StringsKt;

/** Kotlin's number parsing. */
public final class s_2 {
    private s_2() {
    }

    /** The number written in the text, or null when it is not one. */
    public static Double L(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
