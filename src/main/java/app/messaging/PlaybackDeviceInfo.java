package app.messaging;

/** Where a player plays and its volume range (media3's DeviceInfo): a 0 local, 1 remote. */
public final class PlaybackDeviceInfo {
    public final int a;
    public final int b;
    public final int c;

    public PlaybackDeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.a = playbackType;
        this.b = minVolume;
        this.c = maxVolume;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackDeviceInfo)) {
            return false;
        }
        PlaybackDeviceInfo info = (PlaybackDeviceInfo) other;
        return a == info.a && b == info.b && c == info.c;
    }

    @Override
    public int hashCode() {
        return ((527 + a) * 31 + b) * 31 + c;
    }
}
