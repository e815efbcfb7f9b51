package concurrent;

/** Completes the future of an operation: complete with its value, fail with its cause. */
public final class Completer {
    private final x7.SettableFuture<Object> future;

    public Completer(x7.SettableFuture<Object> future) {
        this.future = future;
    }

    public boolean complete(Object value) {
        return future.k(value);
    }

    public boolean fail(Throwable cause) {
        return future.l(cause);
    }
}
