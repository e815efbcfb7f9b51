package playback;

import events.EventDispatcher;

/** Tells the dispatcher's listener that the audio position started advancing at positionMs. */
public final class PositionUpdate implements Runnable {
    public final EventDispatcher dispatcher;
    public final long positionMs;

    public PositionUpdate(EventDispatcher dispatcher, long positionMs) {
        this.dispatcher = dispatcher;
        this.positionMs = positionMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioPositionAdvancing(positionMs);
    }
}
