package app.store;

import app.transport.StoredEvent;
import app.transport.TransportTarget;

/** A stored event: its row id, where it goes and the event. */
public final class EventRecord {
    public final long id;
    public final TransportTarget target;
    public final StoredEvent event;

    public EventRecord(long id, TransportTarget target, StoredEvent event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }
}
