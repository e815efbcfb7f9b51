package text;

/** Text helpers: Kotlin's own. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** The characters of text at range's indexes. */
    public static String slice(String text, ranges.IndexRange range) {
        return range.last < range.first ? "" : text.substring(range.first, range.last + 1);
    }
}
