package tasks

import java.util.concurrent.Executor

/**
 * On completion of a task, runs [continuation] on [executor] and completes [result] from what it
 * gives: the outcome of a task, or the value itself.
 */
class CompletionListener(
    private val continuation: TaskContinuation,
    private val executor: Executor,
    private val result: TaskResult,
) {
    fun onComplete(task: Task) {
        executor.execute {
            try {
                val out = continuation.then(task)
                if (out is Task) {
                    // A task still running completes the result once it ends.
                    out.listeners.enqueue(CompletionListener(object : TaskContinuation {
                        override fun then(task: Task): Any? {
                            if (task.isSuccessful()) result.setResult(task.getResult())
                            else result.setException(task.getException() ?: IllegalStateException("Task did not succeed"))
                            return null
                        }
                    }, Executor { it.run() }, TaskResult()))
                    out.flushIfComplete()
                } else {
                    result.setResult(out)
                }
            } catch (e: Exception) {
                result.setException(e)
            }
        }
    }
}
