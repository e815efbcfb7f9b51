package app.messaging;

import androidx.media3.common.Tracks;

/** The tracks of a player's current item (media3's Tracks); EMPTY has none. */
public final class CurrentTracks {
    public static final CurrentTracks EMPTY = new CurrentTracks(Tracks.EMPTY);

    public final Tracks tracks;

    public CurrentTracks(Tracks tracks) {
        this.tracks = tracks;
    }
}
