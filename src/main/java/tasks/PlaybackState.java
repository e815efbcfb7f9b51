/*
 * Holds a TTS player's status and whether it speaks once ready, and compares them by value.
 */
package tasks;

/** A TTS player's state and whether it speaks once ready (Readium's TtsPlayer.Playback). */
public final class PlaybackState {
    public final PlaybackStatus status;
    public final boolean playWhenReady;

    public PlaybackState(PlaybackStatus status, boolean playWhenReady) {
        this.status = status;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackState)) {
            return false;
        }
        PlaybackState state = (PlaybackState) other;
        return status.equals(state.status) && playWhenReady == state.playWhenReady;
    }

    @Override
    public int hashCode() {
        // Equal states hash alike: the status hash times 31, plus 1 when playWhenReady is true, so
        // status hash 5 with true gives 156.
        return status.hashCode() * 31 + (playWhenReady ? 1 : 0);
    }
}
