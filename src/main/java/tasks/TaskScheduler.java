package tasks;

import java.util.HashMap;

/** Counts the tasks running; finish takes a task out once it is done. */
public final class TaskScheduler {
    public static final HashMap tasks = new HashMap();
    public static final Object lock = new Object();
    public static int runningCount;

    private TaskScheduler() {
    }

    public static void finish(TaskHandle handle) {
        tasks.remove(handle);
    }
}
