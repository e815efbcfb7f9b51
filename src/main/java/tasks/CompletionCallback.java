package tasks;

/** Completes its operation (task) from the outside, once: with a result or an exception. */
public final class CompletionCallback {
    public final TaskResult task = new TaskResult();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
