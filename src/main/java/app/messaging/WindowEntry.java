package app.messaging;

import android.util.Pair;

import collect.ImmutableList;

/**
 * A playlist item (media3's SimpleBasePlayer.MediaItemData): its window's data and its periods,
 * with periodPositionsUs the start of each period in the window.
 */
public final class WindowEntry {
    public final Object uid;
    public final Object mediaItem;
    public final Object manifest;
    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long elapsedRealtimeEpochOffsetMs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final Object liveConfiguration;
    public final long defaultPositionUs;
    public final long durationUs;
    public final long positionInFirstPeriodUs;
    public final boolean isPlaceholder;
    public final ImmutableList periods;
    public final long[] periodPositionsUs;

    public WindowEntry(Object uid, Object mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, Object liveConfiguration,
            long defaultPositionUs, long durationUs, long positionInFirstPeriodUs, boolean isPlaceholder, ImmutableList periods) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPlaceholder = isPlaceholder;
        this.periods = periods;
        // Each period starts where the one before it ends; the first starts before the window by
        // the window's offset into it.
        this.periodPositionsUs = new long[periods.size()];
        if (!periods.isEmpty()) {
            this.periodPositionsUs[0] = -positionInFirstPeriodUs;
            for (int i = 0; i < periods.size() - 1; i++) {
                this.periodPositionsUs[i + 1] = this.periodPositionsUs[i] + ((PeriodEntry) periods.get(i)).durationUs;
            }
        }
    }

    /** The uid of the item's period at periodIndex: the item's uid when it has no periods, else the period's uid paired with it. */
    public static Object periodUid(WindowEntry entry, int periodIndex) {
        if (entry.periods.isEmpty()) {
            return entry.uid;
        }
        return Pair.create(entry.uid, ((PeriodEntry) entry.periods.get(periodIndex)).uid);
    }
}
