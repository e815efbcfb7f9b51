package app.download

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

internal class ConnectionTask(
    private val runner: TaskRunner,
    private val connection: HttpURLConnection,
) {
    /** Runs the transfer and the alarm job side by side until a result arrives, then cancels and joins both. */
    suspend fun CoroutineScope.run(): Any? {
        val state = runner.taskState
        var workerJob: Job? = null
        var alarmJob: Job? = null
        try {
            workerJob = launch { runner.taskWorker(connection) }
            alarmJob = launch { runner.alarmTask() }
            return runner.resultSource.await()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (t: Exception) {
            Log.i("TaskRunner", "Exception for taskId ${state.task.taskId}: $t")
            // Any other exception is recorded as a general failure and reported as failed rather
            // than thrown to the caller.
            runner.failure = TaskError(ErrorKind.general, "Exception for taskId ${state.task.taskId}: $t", 2)
            return TransferState.failed
        } finally {
            // Either job stays null if launching threw before assignment; cancelAndJoin waits for
            // each to end, so neither outlives run.
            workerJob?.cancelAndJoin()
            alarmJob?.cancelAndJoin()
        }
    }

}
