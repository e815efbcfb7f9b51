package app.messaging;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

/**
 * The media a player plays, by window (media3's Timeline): either a media3 timeline, or windows a
 * subclass defines through o and m (timeline then null).
 */
public class PlayerTimeline {
    public final Timeline timeline;

    public PlayerTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    /** The number of windows. */
    public int o() {
        return timeline.getWindowCount();
    }

    /** Fills window with the window at windowIndex and returns it. */
    public PlayerTimelineWindow m(int windowIndex, PlayerTimelineWindow window, long defaultPositionProjectionUs) {
        Timeline.Window source = timeline.getWindow(windowIndex, new Timeline.Window(), defaultPositionProjectionUs);
        MediaItem item = source.mediaItem;
        return window.set(new e1.MediaItem(item.mediaId, new ItemMetadata(item.mediaMetadata)), source.windowStartTimeMs,
                source.elapsedRealtimeEpochOffsetMs, source.isSeekable, source.isDynamic, source.isLive(), source.durationUs);
    }

    /** Whether there are no windows. */
    public final boolean p() {
        return o() == 0;
    }

    /** The window after windowIndex, or -1; repeatMode 1 repeats the window, 2 the playlist. */
    public int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (timeline != null) {
            return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == o() - 1) {
            return repeatMode == 2 ? 0 : -1;
        }
        return windowIndex + 1;
    }

    /** The window before windowIndex, or -1; repeatMode 1 repeats the window, 2 the playlist. */
    public int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (timeline != null) {
            return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        }
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == 0) {
            return repeatMode == 2 ? o() - 1 : -1;
        }
        return windowIndex - 1;
    }
}
