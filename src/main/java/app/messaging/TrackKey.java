package app.messaging;

/** A group of tracks: its id and how many tracks it holds. */
public final class TrackKey {
    public final String id;
    public final int length;

    public TrackKey(String id, int length) {
        this.id = id;
        this.length = length;
    }
}
