package playback.sink;

import references.Holder;

/**
 * An audio sink (media3's DefaultAudioSink) as its tracks report: activeTrack the track it plays
 * now, listenerHolder the renderer it reports to (target null when none).
 */
public final class AudioSink {
    public Object activeTrack;
    public Holder listenerHolder;
}
