package errors;

/** An ErrorDetail as an exception: its message, and its causes as the exception's causes. */
public final class DecorationStyleMapper extends Exception {
    public final ErrorDetail error;

    public DecorationStyleMapper(ErrorDetail error) {
        super(error.message(), error.cause() != null ? new DecorationStyleMapper(error.cause()) : null);
        this.error = error;
    }
}
