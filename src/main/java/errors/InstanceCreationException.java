package errors;

/** Thrown by a factory that cannot make its instance; the message says why. */
public final class InstanceCreationException extends RuntimeException {
    public InstanceCreationException(String message) {
        super(message);
    }
}
