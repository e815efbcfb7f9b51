/*
 * An immutable pair of a key and extras, built from a MessageRequestBuilder and able to turn back
 * into one.
 */
package app.messaging;

import android.os.Bundle;

import java.util.Objects;

/** A media request: its key and extras. */
public final class MessageRequest {
    public final String key;
    public final Bundle extras;

    public MessageRequest(MessageRequestBuilder builder) {
        this.key = builder.key;
        this.extras = builder.extras;
    }

    /**
     * The new builder shares this request's extras Bundle; it is not a copy.
     */
    public MessageRequestBuilder toBuilder() {
        MessageRequestBuilder builder = new MessageRequestBuilder();
        builder.key = key;
        builder.extras = extras;
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // Bundle does not override equals, so two requests with the same key match only when they
        // hold the very same extras instance.
        return this == obj || (obj instanceof MessageRequest && Objects.equals(key, ((MessageRequest) obj).key) && Objects.equals(extras, ((MessageRequest) obj).extras));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, extras);
    }
}
