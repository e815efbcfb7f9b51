package app.messaging;

import androidx.media3.common.Tracks;

/** The tracks of a player's current item (media3's Tracks); b has none. */
public final class x2_2 {
    public static final x2_2 b = new x2_2(Tracks.EMPTY);

    public final Tracks tracks;

    public x2_2(Tracks tracks) {
        this.tracks = tracks;
    }
}
