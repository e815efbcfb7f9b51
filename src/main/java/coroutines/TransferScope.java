package coroutines;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope whose context is its scope context. */
public interface TransferScope extends kotlinx.coroutines.CoroutineScope {
    async.ExecutionContext getScopeContext();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getScopeContext();
    }
}
