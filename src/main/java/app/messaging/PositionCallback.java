/*
 * Carries one position in milliseconds and hands it out three ways: as a LongSupplier value, by
 * setting it on a SessionPlayer in accept, and in invoke by posting a PositionUpdate for a sink
 * track's renderer.
 */
package app.messaging;

import android.os.Handler;

import app.car.session.SessionPlayer;
import events.EventDispatcher;
import playback.sink.AudioSink;
import playback.PositionUpdate;
import playback.AudioRenderer;
import playback.SinkTrack;
import references.Holder;
import util.ListenerEvent;
import util.ObjectConsumer;

public final class PositionCallback implements LongSupplier, ObjectConsumer, ListenerEvent {
    public final long positionMs;

    public PositionCallback(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a SessionPlayer; any other type fails the cast.
        long positionMs = this.positionMs;
        ((SessionPlayer) obj).setPosition(positionMs);
    }

    @Override
    public long get() {
        return this.positionMs;
    }

    @Override
    public void invoke(Object obj) {
        SinkTrack track = (SinkTrack) obj;
        AudioSink sink = track.sink;
        // Only the sink's active track acts; any other track is ignored.
        if (track.equals(sink.activeTrack)) {
            // Nothing happens if no listener holder is attached or the dispatcher has no handler.
            // Otherwise positionReported is set at once, while the update itself runs later on the
            // handler's thread.
            Holder holder = sink.listenerHolder;
            if (holder != null) {
                AudioRenderer renderer = (AudioRenderer) holder.target;
                renderer.positionReported = true;
                EventDispatcher dispatcher = renderer.dispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new PositionUpdate(dispatcher, this.positionMs));
                }
            }
        }
    }
}
