/*
 * Records a task's single outcome under a shared lock.
 */
package app.tasks;

/** A task's result, completed once by its owner; read its state under [lock]. */
public final class TaskFuture extends TaskResult {
    public final Object lock = new Object();
    public boolean isComplete;
    public boolean isCancelled;
    public Exception exception;
    public Object result;

    /**
     * Setting a result or an exception after either one has been set throws IllegalStateException,
     * so only one outcome is recorded. The check and the writes happen under the same lock, so two
     * racing setters cannot both pass.
     */
    public void setResult(Object value) {
        synchronized (lock) {
            if (isComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            isComplete = true;
            result = value;
        }
    }

    public void setException(Exception failure) {
        synchronized (lock) {
            if (isComplete) {
                throw new IllegalStateException("Task is already complete");
            }
            isComplete = true;
            exception = failure;
        }
    }
}
