package network;

import errors.ErrorDetail;

/** Content that could not be read because its request failed (Readium's ReadError.Access over HTTP); reason says why. */
public final class NetworkError implements ErrorDetail {
    public final NetworkFailure reason;

    public NetworkError(NetworkFailure reason) {
        this.reason = reason;
    }

    @Override
    public String getMessage() {
        return "An error occurred while attempting to access data.";
    }

    @Override
    public util.ErrorDetail getCause() {
        return reason;
    }
}
