/*
 * Reports a failed connection with a fixed message and keeps the underlying detail as the cause
 * that getCause returns.
 */
package failures;

import network.NetworkFailure;

/** The server could not be reached (Readium's HttpError). */
public final class ConnectFailure implements NetworkFailure {
    public final util.ErrorDetail cause;

    public ConnectFailure(util.ErrorDetail cause) {
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        return "The server could not be reached.";
    }

    @Override
    public util.ErrorDetail getCause() {
        return cause;
    }
}
