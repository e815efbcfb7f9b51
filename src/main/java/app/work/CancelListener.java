package app.work;

import java.util.concurrent.atomic.AtomicBoolean;

/** Run when the future is cancelled (kind 1): raises the flag the running block sees. */
public final class CancelListener implements Runnable {
    public final AtomicBoolean cancelled;
    public final int kind;

    public CancelListener(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
