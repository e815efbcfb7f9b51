package app.player;

import java.util.List;

import app.messaging.o2_2;
import app.messaging.p2_2;

/** The timeline of a TTS player's items: one seekable window per item, of unknown duration. */
public final class PlaylistTimeline extends p2_2 {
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
    public o2_2 m(int windowIndex, o2_2 window, long defaultPositionProjectionUs) {
        long unset = -9223372036854775807L;
        return window.set((e1.q0_2) items.get(windowIndex), unset, unset, true, false, false, unset);
    }
}
