package app.messaging;

/** Told of a player's changes (media3's Player.Listener); each change is ignored unless overridden. */
public interface f1_2 {
    default void p(int playbackState) {
    }

    default void k(int reason, boolean playWhenReady) {
    }

    default void V(boolean isPlaying) {
    }

    default void u(a1_2 error) {
    }

    default void c(a1_2 error) {
    }

    /** After a round of changes: the player and the numbers of the events it sent. */
    default void onEvents(h1_2 player, androidx.media3.common.FlagSet events) {
    }

    default void onDeviceInfoChanged(p_2 deviceInfo) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }
}
