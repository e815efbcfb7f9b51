package app.messaging;

/** Told of a player's changes (media3's Player.Listener); each change is ignored unless overridden. */
public interface PlayerApiListener {
    default void p(int playbackState) {
    }

    default void k(int reason, boolean playWhenReady) {
    }

    default void V(boolean isPlaying) {
    }

    default void u(PlaybackError error) {
    }

    default void c(PlaybackError error) {
    }

    /** After a round of changes: the player and the numbers of the events it sent. */
    default void onEvents(PlayerApi player, androidx.media3.common.FlagSet events) {
    }

    default void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }
}
