package app.tracks;

/** A table of tracks by index, some of which may be missing. */
public interface TrackTable {
    boolean isMissing(int index);

    Track getTrack(int index);

    /** One track of the table. */
    interface Track {
        boolean isActive();
    }
}
