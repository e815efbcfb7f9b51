package tasks;

import coroutine.impl.ReadOnlyStateFlow;
import kotlinx.coroutines.CoroutineScope;

/**
 * A TTS player as a media session drives it (Readium's TtsPlayer): state, the PlaybackState flow;
 * queue, the QueueState flow of the utterance it is on; scope, where its work runs. It goes to an
 * item (PageTaskSource) and runs its ServiceHost steps; a TTS player extends it.
 */
public abstract class PlaybackController implements ServiceHost, PageTaskSource {
    public final ReadOnlyStateFlow state;
    public final ReadOnlyStateFlow queue;
    public final CoroutineScope scope;

    protected PlaybackController(ReadOnlyStateFlow state, ReadOnlyStateFlow queue, CoroutineScope scope) {
        this.state = state;
        this.queue = queue;
        this.scope = scope;
    }

    /** Speaks once ready. */
    public abstract void play();

    /** Stops speaking, keeping its place. */
    public abstract void pause();
}
