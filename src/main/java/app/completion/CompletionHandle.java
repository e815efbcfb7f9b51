package app.completion;

/** Completes a future from callback code: set, setException or setCancelled, once. */
public final class CompletionHandle {
    public HandleFuture future = new HandleFuture();

    public boolean set(Object value) {
        return future != null && future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future != null && future.setException(failure);
    }

    public boolean setCancelled() {
        return future != null && future.cancel(true);
    }
}
