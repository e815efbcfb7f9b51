package app.analytics;

import android.util.SparseArray;

/** Hands a player's events to its sinks; [eventSources] holds the last source of each kind of event. */
public final class EventHub {
    public final SparseArray<EventSource> eventSources = new SparseArray<>();
}
