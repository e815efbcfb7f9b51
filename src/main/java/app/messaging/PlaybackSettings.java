package app.messaging;

import android.util.SparseBooleanArray;

/** The set of player commands that are available. */
public class PlaybackSettings {
    public final SparseBooleanArray flags;

    public PlaybackSettings(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
