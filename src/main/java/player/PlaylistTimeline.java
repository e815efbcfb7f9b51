package player;

import media.Timeline;

/** The timeline of a playlist: one timeline for each of its media sources. */
public abstract class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }
}
