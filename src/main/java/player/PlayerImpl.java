/*
 * Holds the player state that implementations of the two abstract methods read and write: pending
 * operation acknowledgements and discontinuity, the current playback info, a masking window index
 * and position, the playlist's media source holders and one reused period.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsCollector;
import media.Period;

/** The player's state as its updates are applied on the application thread. */
public abstract class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    /**
     * Starts at -1, which lies outside the range of any list index.
     */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List mediaSourceHolders = new ArrayList();
    public final Period period = new Period();
    public AnalyticsCollector analyticsCollector;
    public Object pendingCallback;

    public abstract int currentWindowIndex();

    public abstract void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem);
}
