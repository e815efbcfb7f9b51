package helpers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Sends a custom action's result to the browser once its future is done: the result's extras
 * as the result, or an error when it failed or did not succeed.
 */
public final class ResultForwarder implements Runnable {
    public final Future future;
    public final app.holder.BrowserResultSender result;
    public final int kind;

    public ResultForwarder(Future future, app.holder.BrowserResultSender result, int kind) {
        this.future = future;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = com.google.common.util.concurrent.Futures.getDone(future);
        } catch (ExecutionException | RuntimeException e) {
            androidx.media3.common.util.Log.w("MLSLegacyStub", "Custom action failed", e);
            result.sendError();
            return;
        }
        if (value instanceof androidx.media3.session.SessionResult) {
            androidx.media3.session.SessionResult sessionResult = (androidx.media3.session.SessionResult) value;
            if (sessionResult.resultCode == androidx.media3.session.SessionResult.RESULT_SUCCESS) {
                result.sendResult(sessionResult.extras);
            } else {
                result.sendError();
            }
        } else {
            result.sendResult(null);
        }
    }
}
