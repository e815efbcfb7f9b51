package app.messaging;

import android.util.SparseBooleanArray;

/** The set of player commands that are available. */
public class PlaybackSettings {
    public static final PlaybackSettings EMPTY = new PlaybackSettings(new SparseBooleanArray());

    public final SparseBooleanArray flags;

    public PlaybackSettings(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
