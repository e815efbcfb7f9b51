package strings;

/**
 * Ends a toString: appends the last value and the closing character.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static String k(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
