package app.messaging;

/** Builds a DeviceInfo p_2: a the playback type, b the least and c the greatest volume. */
public final class o_2 {
    public final int a;
    public int b;
    public int c;

    public o_2(int playbackType) {
        this.a = playbackType;
    }

    public p_2 c() {
        return new p_2(a, b, c);
    }
}
