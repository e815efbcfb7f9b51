package h1;

import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

/**
 * The listeners of a player (media3's ListenerSet): events sent through f reach them on the
 * looper's thread; once a round of events is sent, the iteration-finished event gets each listener
 * with the events' numbers.
 */
public final class r_2 {
    private final ListenerSet<Object> listeners;

    /** Told when a listener has been sent a round of events, with their numbers. */
    public interface IterationFinished extends ListenerSet.IterationFinishedEvent<Object> {
    }

    public r_2(Looper looper) {
        this.listeners = new ListenerSet<>(looper, Clock.DEFAULT, (listener, flags) -> { });
    }

    public r_2(Looper looper, Clock clock, IterationFinished iterationFinished) {
        this.listeners = new ListenerSet<>(looper, clock, iterationFinished);
    }

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }

    /** Tells every listener of the event, flagged as eventFlag. */
    public void f(int eventFlag, o_2 event) {
        listeners.sendEvent(eventFlag, event);
    }
}
