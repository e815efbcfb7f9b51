/*
 * An id held as a UUID's text with its hyphens removed, compared and hashed by that string.
 */
package io.sentry.protocol;

import java.util.UUID;

/** An id of 32 hex digits; EMPTY_ID is all zeros. */
public final class SentryId {
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0, 0));

    private final String value;

    public SentryId() {
        this(UUID.randomUUID());
    }

    public SentryId(UUID uuid) {
        // UUID.toString gives 36 characters with four hyphens; dropping them leaves the 32 hex
        // digits.
        this.value = uuid.toString().replace("-", "");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SentryId && ((SentryId) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
