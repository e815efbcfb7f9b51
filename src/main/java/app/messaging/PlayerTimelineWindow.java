package app.messaging;

/**
 * One window of a timeline (media3's Timeline.Window), refilled by each lookup: c its media item, f
 * its start as a wall-clock time in ms, g the offset from elapsed real time to wall-clock time, h
 * whether it may still change, i_2 whether it can be sought in, m its duration in us; the times are
 * -9223372036854775807 when unset.
 */
public final class PlayerTimelineWindow {
    public e1.MediaItem c;
    public long f;
    public long g;
    public boolean h;
    public boolean i_2;
    public long m;
    /** Set for a live window. */
    public boolean live;

    /** Fills this window and returns it. */
    public PlayerTimelineWindow set(e1.MediaItem mediaItem, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, boolean isLive, long durationUs) {
        this.c = mediaItem;
        this.f = windowStartTimeMs;
        this.g = elapsedRealtimeEpochOffsetMs;
        this.i_2 = isSeekable;
        this.h = isDynamic;
        this.live = isLive;
        this.m = durationUs;
        return this;
    }

    /** Whether the window is live. */
    public boolean a() {
        return live;
    }
}
