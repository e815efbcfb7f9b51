/*
 * Holds one DefaultDispatcher, created at class load, shared by all callers through DEFAULT.
 */
package coroutines;

import scheduling.DefaultDispatcher;

/** The shared dispatchers. */
public final class CoroutineDispatchers {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();

    private CoroutineDispatchers() {
    }
}
