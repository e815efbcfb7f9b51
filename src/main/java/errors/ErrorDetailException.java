package errors;

/** An ErrorDetail as an exception: its message, and its causes as the exception's causes. */
public final class ErrorDetailException extends Exception {
    public final ErrorDetail error;

    public ErrorDetailException(ErrorDetail error) {
        super(error.message(), error.cause() != null ? new ErrorDetailException(error.cause()) : null);
        this.error = error;
    }
}
