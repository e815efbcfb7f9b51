package app.text;

/** Cues to show from [startTimeUs], as one sample of the subtitle track. */
public final class CueEvent {
    public final long startTimeUs;
    public final byte[] data;

    public CueEvent(long startTimeUs, byte[] data) {
        this.startTimeUs = startTimeUs;
        this.data = data;
    }
}
