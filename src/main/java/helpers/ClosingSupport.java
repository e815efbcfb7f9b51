package helpers;

/** Failures of closing a resource. */
public final class ClosingSupport {
    private ClosingSupport() {
    }

    /** The object is of no kind that can be closed. */
    public static void throwUnsupported() {
        throw new IllegalArgumentException("Cannot close an object of this kind");
    }
}
