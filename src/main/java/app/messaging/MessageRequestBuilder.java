/*
 * Mutable key and extras that MessageRequest's constructor reads.
 */
package app.messaging;

import android.os.Bundle;

/** Builds a MessageRequest. */
public final class MessageRequestBuilder {
    public String key;
    public Bundle extras;
}
