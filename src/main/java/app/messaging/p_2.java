package app.messaging;

/** Where a player plays and its volume range (media3's DeviceInfo): a 0 local, 1 remote. */
public final class p_2 {
    public final int a;
    public final int b;
    public final int c;

    public p_2(int playbackType, int minVolume, int maxVolume) {
        this.a = playbackType;
        this.b = minVolume;
        this.c = maxVolume;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof p_2)) {
            return false;
        }
        p_2 info = (p_2) other;
        return a == info.a && b == info.b && c == info.c;
    }

    @Override
    public int hashCode() {
        return ((527 + a) * 31 + b) * 31 + c;
    }
}
