package app.messaging;

/** A group of tracks of the same content: a their number, d their formats. */
public final class TrackGroup {
    public final int a;
    public final e1.Format[] d;

    public TrackGroup(e1.Format... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
