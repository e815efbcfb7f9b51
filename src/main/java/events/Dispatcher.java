package events;

import java.util.ArrayList;

/** Hands values to its listeners, in the order they were added. */
public final class Dispatcher {
    public final ArrayList<Listener> listeners = new ArrayList<>();
}
