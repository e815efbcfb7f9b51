/*
 * Holds one event message of a media stream in final public fields set once by the constructor.
 * Its toString prints all five fields on one line, with the payload bytes listed, so an entry can
 * be logged in full.
 */
package app.events;

import app.messaging.StreamMetadataEntry;

import java.util.Arrays;

/**
 * An event message of a media stream: its scheme, value, duration, id and payload.
 */
public final class EventData implements StreamMetadataEntry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventData(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public String toString() {
        // Arrays.toString shows the payload as signed decimals, so bytes 0x01 and 0xFF print as
        // [1, -1], and a null payload prints as null.
        return "EMSG: scheme=" + schemeIdUri + ", id=" + id + ", durationMs=" + durationMs + ", value=" + value
                + ", data=" + Arrays.toString(messageData);
    }
}
