package tasks

import java.util.ArrayDeque

/** An operation that completes once with a result or an exception; listeners run on completion. */
open class Task : TaskFuture {
    private var complete = false
    private var result: Any? = null
    private var exception: Exception? = null

    @JvmField
    val listeners = Listeners()

    @Synchronized
    override fun isComplete(): Boolean = complete

    @Synchronized
    override fun isSuccessful(): Boolean = complete && exception == null

    @Synchronized
    override fun getResult(): Any? = result

    @Synchronized
    override fun getException(): Exception? = exception

    /** Runs the queued listeners when the task has completed. */
    fun flushIfComplete() {
        if (isComplete()) listeners.flush(this)
    }

    /**
     * The value [listener] reads out of this task once it completes, read on [executor]; the
     * listener gets the outcome as an app.tasks.TaskFuture.
     */
    fun continueWith(executor: java.util.concurrent.Executor, listener: app.tasks.TaskListener): TaskResult {
        val next = TaskResult()
        listeners.enqueue(CompletionListener(object : TaskContinuation {
            override fun then(task: Task): Any? {
                val outcome = app.tasks.TaskFuture()
                val error = task.getException()
                if (error != null) outcome.setException(error) else outcome.setResult(task.getResult())
                return listener.parseResult(outcome)
            }
        }, executor, next))
        flushIfComplete()
        return next
    }

    /** The outcome of what [continuation] gives once this task completes, run on [executor]. */
    fun continueWithTask(executor: java.util.concurrent.Executor, continuation: TaskContinuation): TaskResult {
        val next = TaskResult()
        listeners.enqueue(CompletionListener(continuation, executor, next))
        flushIfComplete()
        return next
    }

    protected fun finish(value: Any?, error: Exception?) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true
            result = value
            exception = error
            // Wakes the threads waiting for the outcome (waiting.TaskWaiter.await).
            (this as java.lang.Object).notifyAll()
        }
        listeners.flush(this)
    }

    class Listeners {
        private val queue = ArrayDeque<CompletionListener>()

        fun enqueue(listener: CompletionListener) {
            synchronized(queue) { queue.add(listener) }
        }

        fun flush(task: Task) {
            while (true) {
                val next = synchronized(queue) { queue.poll() } ?: return
                next.onComplete(task)
            }
        }
    }
}
