package errors;

/** Failed checks. */
public final class FailureReporter {
    private FailureReporter() {
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
