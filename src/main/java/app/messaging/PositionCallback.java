package app.messaging;

import android.os.Handler;

import app.car.session.SessionPlayer;
import events.EventDispatcher;
import playback.sink.PlayerState;
import playback.PositionUpdate;
import playback.SessionController;
import playback.SessionEvent;
import references.Holder;
import util.ListenerEvent;
import util.ObjectConsumer;

/**
 * One fixed position used three ways: as a supplier, pushed to a SessionPlayer, and sent out as a
 * listener event.
 */
public final class PositionCallback implements LongSupplier, ObjectConsumer, ListenerEvent {
    public final long positionMs;

    public PositionCallback(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void accept(Object obj) {
        long positionMs = this.positionMs;
        ((SessionPlayer) obj).setPosition(positionMs);
    }

    @Override
    public long get() {
        return this.positionMs;
    }

    @Override
    public void invoke(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        PlayerState playerState = sessionEvent.state;
        // Only the state's active event acts; any other event is ignored.
        if (sessionEvent.equals(playerState.activeEvent)) {
            Holder holder = playerState.listenerHolder;
            if (holder != null) {
                SessionController controller = (SessionController) holder.target;
                // Marked as reported even when no handler is set.
                controller.positionReported = true;
                EventDispatcher dispatcher = controller.dispatcher;
                Handler handler = dispatcher.handler;
                // The update is posted to the dispatcher's handler thread, and skipped when there
                // is no handler.
                if (handler != null) {
                    handler.post(new PositionUpdate(dispatcher, this.positionMs));
                }
            }
        }
    }
}
