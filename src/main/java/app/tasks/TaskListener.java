package app.tasks;

/** Reads the value out of a completed task. */
public interface TaskListener {
    Object parseResult(TaskResult result);
}
