package app.messaging;

/** A group of tracks of the same content: their number (length) and their formats. */
public final class TrackGroup {
    public final int length;
    public final e1.Format[] formats;

    public TrackGroup(e1.Format... formats) {
        this.length = formats.length;
        this.formats = formats;
    }
}
