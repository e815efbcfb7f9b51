package app.messaging;

/** A group of tracks of the same content: a their number, d their formats. */
public final class q2_2 {
    public final int a;
    public final e1.v_2[] d;

    public q2_2(e1.v_2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}
