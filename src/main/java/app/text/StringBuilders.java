package app.text;

/**
 * Ends a toString: appends the last value and the closing text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String join(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
