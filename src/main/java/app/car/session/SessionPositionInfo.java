package app.car.session;

import android.os.Bundle;

/** The session's position in the current item: item index, position and duration. */
public final class SessionPositionInfo {
    public final int itemIndex;
    public final long positionMs;
    public final long durationMs;

    public SessionPositionInfo(int itemIndex, long positionMs, long durationMs) {
        this.itemIndex = itemIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    /** The info a controller may see: no position without the current item, no index without the timeline. */
    public SessionPositionInfo a(boolean canAccessCurrentItem, boolean canAccessTimeline) {
        return new SessionPositionInfo(canAccessTimeline ? itemIndex : 0, canAccessCurrentItem ? positionMs : 0,
                canAccessCurrentItem ? durationMs : -9223372036854775807L);
    }

    public Bundle c(int controllerVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemIndex", itemIndex);
        bundle.putLong("positionMs", positionMs);
        bundle.putLong("durationMs", durationMs);
        return bundle;
    }
}
