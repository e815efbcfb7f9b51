package e1;

import androidx.media3.common.PlaybackParameters;

/** A player's speed and pitch (media3's PlaybackParameters). */
public final class b1_2 {
    public final PlaybackParameters parameters;

    public b1_2(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
