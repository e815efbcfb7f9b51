/*
 * Coroutine exception handler for the event channel that only logs uncaught failures under the tag
 * "EventChannelWrapper". It neither rethrows nor reports them, and the caller supplies its context
 * key.
 */
package app.media2;

import android.util.Log;

import contexts.ContextElementBase;
import kotlin.coroutines.CoroutineContext;
import jobs.ExceptionHandler;

public final class EventChannelErrorHandler extends ContextElementBase implements ExceptionHandler {
    @Override // jobs.ExceptionHandler
    public void handleException(Throwable th) {
        Log.e("EventChannelWrapper", "Uncaught event channel failure", th);
    }

    public EventChannelErrorHandler(CoroutineContext.Key contextKey) {
        super(contextKey);
    }
}
