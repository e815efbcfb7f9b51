/*
 * A mutable period record that each lookup overwrites in place, so callers reuse one instance
 * instead of making a new one for each query.
 */
package app.messaging;

/** One period of a Timeline (media3's Timeline.Period), refilled by each lookup. */
public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdPlaybackState adPlaybackState;
    public boolean isPlaceholder;

    /**
     * Replaces all seven fields together and returns this, so a lookup can fill and return the
     * same object in one expression.
     */
    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
