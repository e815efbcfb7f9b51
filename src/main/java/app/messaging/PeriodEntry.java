package app.messaging;

/** A period of a playlist item (media3's SimpleBasePlayer.PeriodData): its uid, duration in us, ads, and whether it stands in for one not known yet. */
public final class PeriodEntry {
    public final Object uid;
    public final long durationUs;
    public final AdPlaybackState adPlaybackState;
    public final boolean isPlaceholder;

    public PeriodEntry(Object uid, long durationUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.uid = uid;
        this.durationUs = durationUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }
}
