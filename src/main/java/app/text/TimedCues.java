package app.text;

import java.util.List;

/** Cues decoded from one subtitle sample: when they start, how long they last and when they end. */
public final class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public TimedCues(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = durationUs == -9223372036854775807L ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
