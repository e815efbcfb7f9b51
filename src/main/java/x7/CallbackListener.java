package x7;

import java.util.concurrent.ExecutionException;

/** Runs when a future is done and hands its outcome to the callback: a value to onSuccess, a failure to onFailure. */
public final class CallbackListener implements Runnable {
    public final b0 future;
    public final Callback callback;
    public final int kind;

    public CallbackListener(b0 future, Callback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = kf.Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Error | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }

    /** What a finished future's outcome goes to. */
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable failure);
    }
}
