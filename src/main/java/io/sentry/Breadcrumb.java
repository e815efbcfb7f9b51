/*
 * An immutable record of one trail entry: the constructor fixes its time, message, category, type,
 * level and data, and each getter returns its field as stored, with nulls passed through.
 */
package io.sentry;

import java.util.Date;
import java.util.Map;

/** A trail entry recorded before an event. */
public final class Breadcrumb {
    private final Date timestamp;
    private final String message;
    private final String category;
    private final String type;
    private final SentryLevel level;
    private final Map<String, Object> data;

    public Breadcrumb(Date timestamp, String message, String category, String type, SentryLevel level, Map<String, Object> data) {
        this.timestamp = timestamp;
        this.message = message;
        this.category = category;
        this.type = type;
        this.level = level;
        // The map is kept by reference, so later changes the caller makes to it show through
        // getData.
        this.data = data;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public SentryLevel getLevel() {
        return level;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
