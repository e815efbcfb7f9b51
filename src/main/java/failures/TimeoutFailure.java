/*
 * Reports a timed-out request with a fixed message and keeps the underlying detail, which may be
 * null, as its cause.
 */
package failures;

import network.NetworkFailure;

/** The request timed out (Readium's HttpError). */
public final class TimeoutFailure implements NetworkFailure {
    public final util.ErrorDetail cause;

    public TimeoutFailure(util.ErrorDetail cause) {
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        return "The request timed out.";
    }

    @Override
    public util.ErrorDetail getCause() {
        return cause;
    }
}
