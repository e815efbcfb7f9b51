/*
 * Makes TaskResult futures that are already settled when returned: completed sets a value and
 * failed sets an exception.
 */
package util;

import tasks.TaskResult;

/** Operations that are already finished. */
public final class FinishedTasks {
    private FinishedTasks() {
    }

    public static task.TaskFuture completed(Object value) {
        TaskResult task = new TaskResult();
        task.setResult(value);
        return task;
    }

    public static task.TaskFuture failed(Exception error) {
        TaskResult task = new TaskResult();
        task.setException(error);
        return task;
    }
}
