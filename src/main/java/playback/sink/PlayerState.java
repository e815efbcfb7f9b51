package playback.sink;

import references.Holder;

/**
 * An audio sink (media3's DefaultAudioSink) as its tracks report: activeEvent the track it plays
 * now, listenerHolder the renderer it reports to (target null when none).
 */
public final class PlayerState {
    public Object activeEvent;
    public Holder listenerHolder;
}
