package source;

import java.util.Objects;

/** Identifies a period of the media: its uid, and the ad in it, if any (-1 for none). */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    public boolean matches(MediaPeriodId other) {
        return other != null && Objects.equals(periodUid, other.periodUid)
                && adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup;
    }
}
