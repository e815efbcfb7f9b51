package app.messaging;

import androidx.media3.common.PlaybackException;

/** Why a player failed (media3's PlaybackException), with its error code. */
public class PlaybackError extends PlaybackException {
    public PlaybackError(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
