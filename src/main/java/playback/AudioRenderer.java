package playback;

import events.EventDispatcher;

/** An audio renderer as its sink reports to it (media3's MediaCodecAudioRenderer): whether the position was reported, and its event dispatcher. */
public final class AudioRenderer {
    public final EventDispatcher dispatcher;
    public boolean positionReported;

    public AudioRenderer(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
