package executors;

import app.work.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes the work configuration's default executors. */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** A fixed pool of 2 to 4 threads, fewer than the processors; its threads are named for task or general work. */
    public static ExecutorService newExecutor(boolean isTaskExecutor) {
        int threads = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        return Executors.newFixedThreadPool(threads, new NamedThreadFactory(isTaskExecutor));
    }
}
