/*
 * Gathers an event's name, payload and metadata, and build hands them to a new StoredEvent.
 * Chained addMetadata calls may come before build in any number.
 */
package app.builders;

import app.transport.StoredEvent;

import java.util.HashMap;
import java.util.Map;

/** Builds a StoredEvent; metadata added replaces the value of the same name. */
public final class EventBuilder {
    private final String name;
    private final byte[] payload;
    private final HashMap<String, String> metadata;

    public EventBuilder(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        // The map is copied, so later puts leave the caller's map untouched. A null map throws
        // NullPointerException here.
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public StoredEvent build() {
        return new StoredEvent(name, payload, metadata);
    }
}
