package io.sentry.transport;

import io.sentry.DataCategory;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps until when each category of data may not be sent. */
public final class RateLimiter {
    private final Map<DataCategory, Date> limitedUntil = new ConcurrentHashMap<>();

    /** Limits the category until the given time. */
    public void limit(DataCategory category, Date until) {
        limitedUntil.put(category, until);
    }

    /** Whether the category is limited now, by its own limit or by the one of all categories. */
    public boolean h(DataCategory category) {
        Date now = new Date();
        Date all = limitedUntil.get(DataCategory.All);
        if (all != null && now.before(all)) {
            return true;
        }
        Date own = limitedUntil.get(category);
        return own != null && now.before(own);
    }
}
