package app.webview;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The instances shared with the Dart side, each under its identifier; containsInstance tells
 * whether an instance is known.
 */
public class InstanceIdentifiers implements InstanceRegistry {
    private final Map<Object, Long> identifiers = Collections.synchronizedMap(new IdentityHashMap<>());
    private long nextIdentifier = 65536;

    /** Adds the instance under a new identifier and gives it; a known instance keeps its identifier. */
    public synchronized long addHostCreatedInstance(Object instance) {
        Long known = identifiers.get(instance);
        if (known != null) {
            return known;
        }
        long identifier = nextIdentifier++;
        identifiers.put(instance, identifier);
        return identifier;
    }

    @Override
    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
