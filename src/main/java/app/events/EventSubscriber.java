package app.events;

import app.messaging.ByteSource;

/** Hands a listener the events that happened together. */
public interface EventSubscriber {
    void handleResult(Object listener, ByteSource events);
}
