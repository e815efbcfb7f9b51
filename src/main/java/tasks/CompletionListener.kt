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
                    if (out.isSuccessful()) result.setResult(out.getResult())
                    else result.setException(out.getException() ?: IllegalStateException("Task did not succeed"))
                } else {
                    result.setResult(out)
                }
            } catch (e: Exception) {
                result.setException(e)
            }
        }
    }
}
