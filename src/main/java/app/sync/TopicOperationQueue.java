package app.sync;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import tasks.TaskResult;

/**
 * Topic operations waiting to be carried out: enqueue adds one and gives the operation that
 * completes once it is done; process carries them out in order.
 */
public abstract class TopicOperationQueue {
    private final ArrayDeque<TopicOperation> pending = new ArrayDeque<>();
    private final java.util.Map<TopicOperation, List<TaskResult>> waiting = new java.util.IdentityHashMap<>();

    /** Subscribes to ("S") or unsubscribes from ("U") the event's topic; false when it could not be done now. */
    protected abstract boolean perform(TopicOperation event) throws Exception;

    public synchronized tasks.TaskFuture enqueue(TopicOperation event) {
        TaskResult task = new TaskResult();
        pending.add(event);
        List<TaskResult> tasks = new ArrayList<>();
        tasks.add(task);
        waiting.put(event, tasks);
        return task;
    }

    /** Carries out the waiting operations in order; stops at the first that cannot be done now, keeping it. */
    public void process() {
        while (true) {
            TopicOperation event;
            synchronized (this) {
                event = pending.peek();
                if (event == null) {
                    return;
                }
            }
            Exception failure = null;
            try {
                if (!perform(event)) {
                    return;
                }
            } catch (Exception e) {
                failure = e;
            }
            List<TaskResult> tasks;
            synchronized (this) {
                pending.poll();
                tasks = waiting.remove(event);
            }
            for (TaskResult task : tasks) {
                if (failure == null) {
                    task.setResult(null);
                } else {
                    task.setException(failure);
                }
            }
        }
    }
}
