package e4;

/** Throws the failures the code reports by message. */
public final class FailureThrower {

    private FailureThrower() {
    }

    /** An illegal state, such as a coroutine resumed before it was started. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A required value that is null. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
