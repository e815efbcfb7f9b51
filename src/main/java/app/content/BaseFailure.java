package app.content;

import app.error.ErrorDetail;
import app.error.WrappedThrowable;

import content.io.Failure;

public abstract class BaseFailure implements Failure {
    public final int kind;
    public final ErrorDetail cause;
    public final String message;

    public BaseFailure(String message, WrappedThrowable cause, int kind) {
        this.kind = kind;
        this.message = message;
        // A WrappedThrowable is stored as the ErrorDetail, so getCause returns it unchanged.
        this.cause = cause;
    }

    @Override
    public ErrorDetail getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
