/*
 * An immutable device description, compared by value over its three ints.
 */
package app.messaging;

/** Where a player plays and its volume range (media3's DeviceInfo): playbackType 0 local, 1 remote. */
public final class PlaybackDeviceInfo {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public PlaybackDeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    @Override
    public boolean equals(Object other) {
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof PlaybackDeviceInfo)) {
            return false;
        }
        PlaybackDeviceInfo info = (PlaybackDeviceInfo) other;
        return playbackType == info.playbackType && minVolume == info.minVolume && maxVolume == info.maxVolume;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares. For local playback with volumes 0 to 100:
        // (527 + 0) * 31 = 16337, then 16337 * 31 + 100 = 506547.
        return ((527 + playbackType) * 31 + minVolume) * 31 + maxVolume;
    }
}
