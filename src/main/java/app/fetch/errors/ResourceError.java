/*
 * Base for resource error details: keeps a message and an optional ErrorDetail cause, returns that
 * cause from getCause, and makes getMessage final.
 */
package app.fetch.errors;

import util.ErrorDetail;

public abstract class ResourceError implements ErrorDetail {
    public final String message;
    public final ErrorDetail cause;

    public ResourceError(String message, ErrorDetail errorDetail) {
        this.message = message;
        this.cause = errorDetail;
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
