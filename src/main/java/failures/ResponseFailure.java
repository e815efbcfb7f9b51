package failures;

import network.NetworkFailure;

/** The server answered with an error status (Readium's HttpError). */
public final class ResponseFailure implements NetworkFailure {
    public final int status;

    public ResponseFailure(int status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return "The server answered with status " + status + ".";
    }

    @Override
    public util.ErrorDetail getCause() {
        return null;
    }
}
