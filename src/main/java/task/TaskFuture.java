package task;

/** An operation that completes once with a result or an exception (tasks.Task is one). */
public interface TaskFuture extends TaskResult {
    boolean isComplete();
}
