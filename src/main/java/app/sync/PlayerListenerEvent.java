package app.sync;

import androidx.media3.common.FlagSet;

import app.messaging.PlayerApiListener;
import app.messaging.PlayerApi;
import app.messaging.PlaybackDeviceInfo;

/**
 * A player's listener-set callbacks, selected by kind: 6 tells each listener, after a round of
 * events, the player (payload) and the events' numbers; 7 tells it the device info (payload) has
 * changed.
 */
public final class PlayerListenerEvent implements h1.o_2, h1.r_2.IterationFinished {
    public final int kind;
    public final Object payload;

    public PlayerListenerEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerApiListener) listener).onDeviceInfoChanged((PlaybackDeviceInfo) payload);
    }

    @Override
    public void invoke(Object listener, FlagSet events) {
        ((PlayerApiListener) listener).onEvents((PlayerApi) payload, events);
    }
}
