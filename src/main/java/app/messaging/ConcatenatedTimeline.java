/*
 * Presents an ordered list of WindowEntry items as a timeline: each entry is one window, and each
 * window owns one or more consecutive periods. An entry with no periods still counts as one
 * period. The constructor makes two passes: the first records each window's first global period
 * index, and the second fills periodWindowIndices and a map from period UID to global index. A
 * global index maps to its window through periodWindowIndices, and subtracting firstPeriodIndices
 * gives the period's place inside that window.
 */
package app.messaging;

import android.util.Pair;

import collect.ImmutableList;

import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends Timeline {
    public final int[] firstPeriodIndices;
    public final HashMap periodIndexByUid;
    public final int[] periodWindowIndices;
    public final ImmutableList periods;

    /**
     * For example, entries with 0, 3 and 2 periods give firstPeriodIndices {0, 1, 4}, a
     * periodCount of 6 and periodWindowIndices {0, 1, 1, 1, 2, 2}.
     */
    public ConcatenatedTimeline(List orderedPlaylist) {
        int n = orderedPlaylist.size();
        this.periods = ImmutableList.copyOf(orderedPlaylist);
        this.firstPeriodIndices = new int[n];
        int windowIndex = 0;
        int periodCount = 0;
        while (windowIndex < n) {
            WindowEntry remoteMediaItemInfo = (WindowEntry) orderedPlaylist.get(windowIndex);
            this.firstPeriodIndices[windowIndex] = periodCount;
            // An empty period list still reserves one slot, so every window spans at least one
            // period.
            if (remoteMediaItemInfo.periods.isEmpty()) {
                windowIndex++;
                periodCount++;
            } else {
                periodCount += remoteMediaItemInfo.periods.size();
                windowIndex++;
            }
        }
        this.periodWindowIndices = new int[periodCount];
        this.periodIndexByUid = new HashMap();
        int entryIndex = 0;
        int periodIndex = 0;
        while (entryIndex < n) {
            WindowEntry remoteMediaItemInfo2 = (WindowEntry) orderedPlaylist.get(entryIndex);
            int periodInWindow = 0;
            // Applying the same one-period minimum as the first pass keeps the two passes in step,
            // so periodIndex ends exactly at periodCount.
            while (periodInWindow < (remoteMediaItemInfo2.periods.isEmpty() ? 1 : remoteMediaItemInfo2.periods.size())) {
                // If two periods produced equal UIDs, the later put would overwrite the earlier
                // index.
                this.periodIndexByUid.put(WindowEntry.periodUid(remoteMediaItemInfo2, periodInWindow), periodIndex);
                this.periodWindowIndices[periodIndex] = entryIndex;
                periodInWindow++;
                periodIndex++;
            }
            entryIndex++;
        }
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        Object obj = this.periodIndexByUid.get(uid);
        if (obj == null) {
            return -1;
        }
        return (Integer) obj;
    }

    @Override
    public Period getPeriod(int periodIndex, Period output, boolean setIds) {
        int windowIndex = this.periodWindowIndices[periodIndex];
        int periodInWindow = periodIndex - this.firstPeriodIndices[windowIndex];
        WindowEntry remoteMediaItemInfo = (WindowEntry) this.periods.get(windowIndex);
        ImmutableList immutableList = remoteMediaItemInfo.periods;
        if (immutableList.isEmpty()) {
            Object obj = remoteMediaItemInfo.uid;
            long j = remoteMediaItemInfo.positionInFirstPeriodUs;
            output.set(obj, obj, windowIndex, remoteMediaItemInfo.durationUs + j, -j, AdPlaybackState.NONE, remoteMediaItemInfo.isPlaceholder);
        } else {
            PeriodEntry remoteMediaItemPeriod = (PeriodEntry) immutableList.get(periodInWindow);
            Object obj2 = remoteMediaItemPeriod.uid;
            output.set(obj2, Pair.create(remoteMediaItemInfo.uid, obj2), windowIndex, remoteMediaItemPeriod.durationUs, remoteMediaItemInfo.periodPositionsUs[periodInWindow], remoteMediaItemPeriod.adPlaybackState, remoteMediaItemPeriod.isPlaceholder);
        }
        return output;
    }

    @Override
    public Period getPeriodByUid(Object periodUid, Period period) {
        // Unlike getIndexOfPeriod, this needs a UID that is present. A missing UID gives null, and
        // unboxing null throws NullPointerException.
        Object obj = this.periodIndexByUid.get(periodUid);
        getPeriod(((Integer) obj).intValue(), period, true);
        return period;
    }

    @Override
    public int getPeriodCount() {
        return this.periodWindowIndices.length;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int windowIndex = this.periodWindowIndices[periodIndex];
        // Uses the same index arithmetic as getPeriod, so the result matches the UID mapped in the
        // constructor.
        return WindowEntry.periodUid((WindowEntry) this.periods.get(windowIndex), periodIndex - this.firstPeriodIndices[windowIndex]);
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        WindowEntry remoteMediaItemInfo = (WindowEntry) this.periods.get(windowIndex);
        int firstPeriodIndex = this.firstPeriodIndices[windowIndex];
        ImmutableList immutableList = remoteMediaItemInfo.periods;
        // The last period index is the first index plus max(1, size) minus 1. For example, a
        // window starting at 1 with 3 periods covers 1 through 3.
        window.set(remoteMediaItemInfo.uid, remoteMediaItemInfo.mediaItem, remoteMediaItemInfo.manifest, remoteMediaItemInfo.presentationStartTimeMs, remoteMediaItemInfo.windowStartTimeMs, remoteMediaItemInfo.elapsedRealtimeEpochOffsetMs, remoteMediaItemInfo.isSeekable, remoteMediaItemInfo.isDynamic, remoteMediaItemInfo.liveConfiguration, remoteMediaItemInfo.defaultPositionUs, remoteMediaItemInfo.durationUs, firstPeriodIndex, (firstPeriodIndex + (immutableList.isEmpty() ? 1 : immutableList.size())) - 1, remoteMediaItemInfo.positionInFirstPeriodUs);
        window.isPlaceholder = remoteMediaItemInfo.isPlaceholder;
        return window;
    }

    @Override
    public int getWindowCount() {
        return this.periods.size();
    }
}
