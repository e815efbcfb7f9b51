package app.text;

import androidx.media3.common.C;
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
        this.endTimeUs = durationUs == C.TIME_UNSET ? C.TIME_UNSET : startTimeUs + durationUs;
    }
}
