package waiting;

import java.util.concurrent.ExecutionException;

/** Waits for operations. */
public final class TaskWaiter {
    private TaskWaiter() {
    }

    /** Blocks until the operation completes; gives its result or throws its exception as the cause of an ExecutionException. */
    public static Object await(task.TaskFuture task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.isComplete()) {
                task.wait();
            }
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }
}
