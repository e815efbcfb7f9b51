package errors;

/** A util.ErrorDetail as the TTS player reports it, with its message and cause as calls. */
public interface ErrorDetail extends util.ErrorDetail {
    default String message() {
        return getMessage();
    }

    /** The cause, as an ErrorDetail of this kind; null when there is none. */
    default ErrorDetail cause() {
        util.ErrorDetail cause = getCause();
        if (cause == null || cause instanceof ErrorDetail) {
            return (ErrorDetail) cause;
        }
        return new ErrorDetail() {
            @Override
            public String getMessage() {
                return cause.getMessage();
            }

            @Override
            public util.ErrorDetail getCause() {
                return cause.getCause();
            }
        };
    }
}
