package errors;

/** Thrown by a factory that cannot make its instance; the message says why. */
public final class CallbackException extends RuntimeException {
    public CallbackException(String message) {
        super(message);
    }
}
