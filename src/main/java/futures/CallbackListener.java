/*
 * Delivers a finished future's outcome to a callback. If it runs before the future is done,
 * Guava's getDone throws IllegalStateException, which goes to onError.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs when a future is done and hands its value to callback.onResult, or its failure to callback.onError. */
public final class CallbackListener implements Runnable {
    public final Future future;
    public final callback.Callback callback;
    public final int kind;

    public CallbackListener(Future future, callback.Callback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = com.google.common.util.concurrent.Futures.getDone(future);
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the callback sees the future's own failure.
            callback.onError(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onError(e);
            return;
        }
        // Called outside the try, so an exception thrown by onResult is not routed to onError.
        callback.onResult(value);
    }
}
