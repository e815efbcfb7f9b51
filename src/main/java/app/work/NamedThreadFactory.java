/*
 * Creates threads whose names combine a fixed prefix, chosen by the flag, with a counter owned by
 * this factory.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import text.StringBuilders;

/** A {@link ThreadFactory} that creates named threads. */
public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount;

    public final boolean isWorkManagerTask; // Used for naming.

    public NamedThreadFactory(boolean isWorkManagerTask) {
        this.isWorkManagerTask = isWorkManagerTask;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Throws NullPointerException for a null runnable before any thread is made.
        r.getClass();

        String label = (!isWorkManagerTask) ? "androidx.work-" : "WM.task-";
        // incrementAndGet yields 1 for the first thread, so with the flag set names run WM.task-1,
        // WM.task-2; concurrent calls still get distinct numbers.
        return new Thread(r, StringBuilders.newBuilder(label).append(threadCount.incrementAndGet()).toString());
    }
}
