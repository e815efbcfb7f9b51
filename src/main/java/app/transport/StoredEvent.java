/*
 * Carries one stored event's data and can turn it back into a builder.
 */
package app.transport;

import app.builders.EventBuilder;

import java.util.Collections;
import java.util.Map;

/** An event kept for sending: its name, payload and metadata. */
public final class StoredEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public StoredEvent(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        // The map is wrapped, not copied: callers cannot modify it through this field, but changes
        // to the original map still show through.
        this.metadata = Collections.unmodifiableMap(metadata);
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(name, payload, metadata);
    }
}
