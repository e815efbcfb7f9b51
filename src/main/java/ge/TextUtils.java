package ge;

import java.util.List;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** Text helpers: Kotlin's own. */
public final class TextUtils {
    private TextUtils() {
    }

    /** text split at each of delimiters, case-sensitive and without limit (defaults: bits 4 and 2 of defaults). */
    public static List split(CharSequence text, String[] delimiters, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String substring(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }
}
