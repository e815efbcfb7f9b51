package app.messaging;

/** Builds a DeviceInfo PlaybackDeviceInfo: a the playback type, b the least and c the greatest volume. */
public final class PlaybackDeviceInfoBuilder {
    public final int a;
    public int b;
    public int c;

    public PlaybackDeviceInfoBuilder(int playbackType) {
        this.a = playbackType;
    }

    public PlaybackDeviceInfo c() {
        return new PlaybackDeviceInfo(a, b, c);
    }
}
