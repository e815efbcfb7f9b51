/*
 * A Runnable that carries a name beside its task; run just delegates, so the task's exceptions
 * pass through.
 */
package io.sentry.android.replay.util;

/** A named task of the replay. */
public final class NamedRunnable implements Runnable {
    public final String name;
    private final Runnable task;

    public NamedRunnable(String name, Runnable task) {
        this.name = name;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
