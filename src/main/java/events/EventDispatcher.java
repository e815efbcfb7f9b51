package events;

import android.os.Handler;

/**
 * Tells an audio renderer's listener of its events on the listener's thread (media3's
 * AudioRendererEventListener.EventDispatcher): handler null when there is no listener.
 */
public final class EventDispatcher {

    /** Told that the audio position started advancing, at playoutStartSystemTimeMs. */
    public interface Listener {
        void onAudioPositionAdvancing(long playoutStartSystemTimeMs);
    }

    public final Handler handler;
    public final Listener listener;

    public EventDispatcher(Handler handler, Listener listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
