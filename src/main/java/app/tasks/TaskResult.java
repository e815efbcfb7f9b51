package app.tasks;

/** The result of a task. */
public abstract class TaskResult {
}
