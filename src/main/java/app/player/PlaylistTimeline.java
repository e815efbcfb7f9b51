package app.player;

import java.util.List;

import app.messaging.PlayerTimelineWindow;
import app.messaging.PlayerTimeline;

/** The timeline of a TTS player's items: one seekable window per item, of unknown duration. */
public final class PlaylistTimeline extends PlayerTimeline {
    public final List items;

    public PlaylistTimeline(List items) {
        super(null);
        this.items = items;
    }

    @Override
    public int o() {
        return items.size();
    }

    @Override
    public PlayerTimelineWindow m(int windowIndex, PlayerTimelineWindow window, long defaultPositionProjectionUs) {
        long unset = -9223372036854775807L;
        return window.set((e1.MediaItem) items.get(windowIndex), unset, unset, true, false, false, unset);
    }
}
