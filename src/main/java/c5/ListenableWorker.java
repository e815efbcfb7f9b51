package c5;

/** A unit of background work; startWork starts it and gives the future of its result. */
public abstract class ListenableWorker {
    public abstract p.n_2 startWork();

    /**
     * The future of the notification that runs this work in the foreground, which expedited work
     * needs before API 31; a worker that gives none fails it.
     */
    public p.n_2 getForegroundInfoAsync() {
        p.n_2 future = new p.n_2();
        future.s.completeExceptionally(new IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }
}
