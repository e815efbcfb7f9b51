package app.events;

import app.messaging.EventFlags;

/** Hands a listener the events that happened together. */
public interface EventSubscriber {
    void handleResult(Object listener, EventFlags events);
}
