package e4;

/** Throws the failures the code reports by message. */
public final class a_2 {

    private a_2() {
    }

    /** An illegal state, such as a coroutine resumed before it was started. */
    public static void m(String message) {
        throw new IllegalStateException(message);
    }

    /** A required value that is null. */
    public static void s(String message) {
        throw new IllegalArgumentException(message);
    }
}
