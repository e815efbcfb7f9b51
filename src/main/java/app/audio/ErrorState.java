package app.audio;

import app.media.MediaFailure;

/** The player stopped on an error. */
public final class ErrorState implements AudioState {
    public final MediaFailure error;

    public ErrorState(MediaFailure error) {
        this.error = error;
    }
}
