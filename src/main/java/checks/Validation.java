package checks;

/** Argument checks. */
public final class Validation {
    private Validation() {
    }

    /** Throws IllegalStateException with message when value is null or empty. */
    public static String requireNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
