package za;

/** String helpers. */
public final class f0 {

    private f0() {
    }

    /** The text followed by the value, as string concatenation writes it. */
    public static String a(String text, Object value) {
        return text + value;
    }
}
