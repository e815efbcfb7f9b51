package task;

/** Runs after an operation, whatever its outcome, and gives a value or a further operation. */
public interface TaskResultHandler {
    Object resolveResult(TaskResult task) throws Exception;
}
