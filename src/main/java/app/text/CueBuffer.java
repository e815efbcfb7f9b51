package app.text;

import androidx.media3.common.C;
import java.util.ArrayList;
import java.util.List;

/**
 * The cue samples of a subtitle extractor: all of them in [events], and the ones to output
 * (those ending at or after [outputStartTimeUs]) in [output].
 */
public final class CueBuffer {
    public final List<CueEvent> events = new ArrayList<>();
    public final List<CueEvent> output = new ArrayList<>();
    public long outputStartTimeUs = C.TIME_UNSET;

    public void addEvent(CueEvent event) {
        output.add(event);
    }
}
