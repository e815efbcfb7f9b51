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

    protected fun finish(value: Any?, error: Exception?) {
        synchronized(this) {
            check(!complete) { "Task is already complete" }
            complete = true
            result = value
            exception = error
            // Wakes the threads waiting for the outcome (waiting.Indices.await).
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
