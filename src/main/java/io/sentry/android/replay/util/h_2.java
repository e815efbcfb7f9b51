package io.sentry.android.replay.util;

/** A named task of the replay: r is its name. */
public final class h_2 implements Runnable {
    public final String r;
    private final Runnable task;

    public h_2(String name, Runnable task) {
        this.r = name;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
