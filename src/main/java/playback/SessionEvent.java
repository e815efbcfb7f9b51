package playback;

import playback.sink.PlayerState;

/** One track of an audio sink, with the sink it belongs to (state). */
public final class SessionEvent {
    public final PlayerState state;

    public SessionEvent(PlayerState state) {
        this.state = state;
    }
}
