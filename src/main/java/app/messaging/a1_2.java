package app.messaging;

import androidx.media3.common.PlaybackException;

/** Why a player failed (media3's PlaybackException), with its error code. */
public class a1_2 extends PlaybackException {
    public a1_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
