package app.text;

/**
 * Ends a toString: appends the last value and the closing text.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static String join(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
