package app.messaging;

/** Builds a PlaybackDeviceInfo (media3's DeviceInfo): its playback type, least and greatest volume. */
public final class PlaybackDeviceInfoBuilder {
    public final int playbackType;
    public int minVolume;
    public int maxVolume;

    public PlaybackDeviceInfoBuilder(int playbackType) {
        this.playbackType = playbackType;
    }

    public PlaybackDeviceInfo build() {
        return new PlaybackDeviceInfo(playbackType, minVolume, maxVolume);
    }
}
