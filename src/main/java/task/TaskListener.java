package task;

/** Runs on a successful operation's result and gives the next operation. */
public interface TaskListener {
    TaskFuture apply(Object result);
}
