package app.car.session;

/** The playback state a session last sent to its controller: the player state and position. */
public final class PlaybackState {
    public final int state;
    public final long positionMs;

    public PlaybackState(int state, long positionMs) {
        this.state = state;
        this.positionMs = positionMs;
    }
}
