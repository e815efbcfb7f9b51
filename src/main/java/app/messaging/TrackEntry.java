package app.messaging;

import java.util.List;

/** A track selection override: the tracks of [group] chosen, by their indices. */
public final class TrackEntry {
    public final TrackKey group;
    public final List trackIndices;

    public TrackEntry(TrackKey group, List trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
