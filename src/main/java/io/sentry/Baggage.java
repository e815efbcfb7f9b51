package io.sentry;

import java.util.HashMap;
import java.util.Map;

/**
 * The W3C baggage sent with outgoing requests: its sentry- entries, [sampleRand] the sample rand, and
 * [mutable] whether it may still be changed.
 */
public final class Baggage {
    public final Map<String, String> entries = new HashMap<>();
    public Double sampleRand;
    public boolean mutable = true;

    /** Sets [key] to [value]; a null value removes it. Only while the baggage may be changed. */
    public void set(String key, String value) {
        if (!mutable) {
            return;
        }
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public String get(String key) {
        return entries.get(key);
    }
}
