/*
 * Caches the results of compute by argument in a HashMap. Each lookup and each first computation
 * happens while holding the storage manager's lock, so compute itself runs inside that lock.
 */
package td;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/** A function whose values (null ones too) [storage] computes once per argument, under its lock. */
public final class i implements Function1 {
    private static final Object NULL = new Object();

    public final LockBasedStorageManager storage;
    private final Function1 compute;
    private final HashMap<Object, Object> values = new HashMap<>();

    public i(LockBasedStorageManager storage, Function1 compute) {
        this.storage = storage;
        this.compute = compute;
    }

    @Override
    public Object invoke(Object argument) {
        synchronized (storage.lock) {
            Object value = values.get(argument);
            if (value == null) {
                value = compute.invoke(argument);
                // A null result is stored as the NULL marker, so a later call finds the entry and
                // returns null without computing again.
                values.put(argument, value == null ? NULL : value);
                return value;
            }
            return value == NULL ? null : value;
        }
    }
}
