/*
 * Coroutine exception handler that logs each uncaught failure under the given tag, registered
 * under HandlerKey.instance. Only when shouldReport returns true at that moment does it mark the
 * reader state as "error" and send the failure through ReaderRegistry.
 */
package app.media2;

import android.util.Log;

import contexts.ContextElementBase;
import app.errors.CoroutineUtils;
import jobs.ExceptionHandler;
import jobs.HandlerKey;

import kotlin.jvm.functions.Function0;

public final class CoroutineErrorHandler extends ContextElementBase implements ExceptionHandler {
    public final String tag;
    public final Function0 shouldReport;

    public CoroutineErrorHandler(String str, Function0 function0) {
        super(HandlerKey.instance);
        this.tag = str;
        this.shouldReport = function0;
    }

    @Override // jobs.ExceptionHandler
    public final void handleException(Throwable th) {
        Log.e(this.tag, "Uncaught coroutine failure", th);
        if (((Boolean) this.shouldReport.invoke()).booleanValue()) {
            ReaderRegistry.setState("error");
            String message = th.getMessage();
            // A throwable with no message falls back to its toString, so the message sent is never
            // null.
            if (message == null) {
                message = th.toString();
            }
            ReaderRegistry.sendError(message, "ReaderFailure", CoroutineUtils.describe(th));
        }
    }
}
