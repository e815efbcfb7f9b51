package app.download

/** A worker that PollingTask runs, or tells when its wait is over. */
interface PollWorker {
    suspend fun execute()

    fun onDelayElapsed()
}
