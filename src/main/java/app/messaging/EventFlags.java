package app.messaging;

import android.util.SparseBooleanArray;

/** Which kinds of events happened together: a set of event flags. */
public final class EventFlags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... events) {
        for (int event : events) {
            flags.put(event, true);
        }
    }

    public boolean contains(int event) {
        return flags.get(event);
    }

    public int size() {
        return flags.size();
    }
}
