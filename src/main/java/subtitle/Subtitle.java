package subtitle;

import java.util.List;

/** Subtitles over time (media3's Subtitle): its event times by index, and the cues at a time. */
public interface Subtitle {
    /** The index of the first event at or after time, or -1. */
    int findIndex(long timeUs);

    long getTimestampAt(int index);

    List buildItems(long timeUs);

    int size();
}
