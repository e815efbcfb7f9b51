/*
 * Once its future is done, reads the future's value and hands it to the result sender.
 */
package app.car.session;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Sends the children a browser asked for once their future is done; a failure sends null. */
public final class ResultListener implements Runnable {
    public final Future future;
    public final app.holder.ResultSender result;
    public final int kind;

    public ResultListener(Future future, app.holder.ResultSender result, int kind) {
        this.future = future;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            // If the future was cancelled or is not yet done, getDone throws a RuntimeException,
            // which is caught like a failure.
            value = com.google.common.util.concurrent.Futures.getDone(future);
        } catch (ExecutionException | RuntimeException e) {
            androidx.media3.common.util.Log.w("MLSLegacyStub", "Library operation failed", e);
            value = null;
        }
        // Reached on both paths, so the sender gets one reply, null after a failure.
        result.sendResult(value);
    }
}
