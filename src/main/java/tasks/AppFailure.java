package tasks;

import errors.ErrorDetail;

/** The TTS player could not read its content. */
public final class AppFailure implements ErrorStatus {
    public final ErrorDetail error;

    public AppFailure(ErrorDetail error) {
        this.error = error;
    }
}
