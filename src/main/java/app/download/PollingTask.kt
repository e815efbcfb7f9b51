package app.download

import kotlinx.coroutines.delay

/** Kind 0 runs the worker's task; any other kind waits 10 seconds and then notifies the worker. */
internal class PollingTask(private val kind: Int, private val worker: PollWorker) {
    suspend fun run() {
        // If the coroutine is cancelled during the 10-second delay, onDelayElapsed is never
        // called.
        when (kind) {
            0 -> worker.execute()
            else -> { delay(10000L); worker.onDelayElapsed() }
        }
    }
}
