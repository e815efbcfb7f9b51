package app.car.session;

import java.util.concurrent.CopyOnWriteArraySet;

/** A session's listeners; sendEvent hands an event to each of them. */
public final class ListenerSet {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    /** Hands [event] (of kind [eventFlag]) to every listener. */
    public void sendEvent(int eventFlag, SessionListenerEvent event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
