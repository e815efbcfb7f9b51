package app.sync;

import androidx.media3.common.FlagSet;

import app.messaging.f1_2;
import app.messaging.h1_2;
import app.messaging.p_2;

/**
 * A player's listener-set callbacks, selected by kind: 6 tells each listener, after a round of
 * events, the player (payload) and the events' numbers; 7 tells it the device info (payload) has
 * changed.
 */
public final class PdfFitMode implements h1.o_2, h1.r_2.IterationFinished {
    public final int kind;
    public final Object payload;

    public PdfFitMode(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        ((f1_2) listener).onDeviceInfoChanged((p_2) payload);
    }

    @Override
    public void invoke(Object listener, FlagSet events) {
        ((f1_2) listener).onEvents((h1_2) payload, events);
    }
}
