package tasks;

/** An operation that completes once (task.TaskFuture under the name the firebase_core start uses). */
public interface TaskFuture extends task.TaskFuture {
}
