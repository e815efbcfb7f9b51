package playback;

import playback.sink.AudioSink;

/** One track of an audio sink, with the sink it belongs to. */
public final class SinkTrack {
    public final AudioSink sink;

    public SinkTrack(AudioSink sink) {
        this.sink = sink;
    }
}
