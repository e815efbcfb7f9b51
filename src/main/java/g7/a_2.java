package g7;

/**
 * Shared static helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** A trace section name cut to the 127 characters that tracing allows. */
    public static String e0(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
