package w2;

/** Failure helpers. */
public final class g_2 {
    private g_2() {
    }

    /** A state that cannot be: [message] followed by [value]. */
    public static void j(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
