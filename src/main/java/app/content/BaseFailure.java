/*
 * Holds a message, a cause and an integer kind for an AccessError, all set once in the
 * constructor. getMessage is final, so subclasses keep whatever message was passed in.
 */
package app.content;

import util.ErrorDetail;
import shared.WrappedThrowable;

import content.io.AccessError;

public abstract class BaseFailure implements AccessError {
    public final int kind;
    public final ErrorDetail cause;
    public final String message;

    public BaseFailure(String message, WrappedThrowable cause, int kind) {
        this.kind = kind;
        this.message = message;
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
