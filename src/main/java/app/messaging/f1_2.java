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
}
