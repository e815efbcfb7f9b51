package app.download

import java.util.concurrent.ConcurrentLinkedQueue

/** The downloader's deferred housekeeping: the jobs [pending] waiting to run, the oldest of which [runOldest] runs. */
object DeferredJobs {
    private val waiting = ConcurrentLinkedQueue<() -> Unit>()

    /** The jobs waiting, as they stand now. */
    @JvmStatic
    val pending: List<() -> Unit> get() = waiting.toList()

    @JvmStatic
    fun post(job: () -> Unit) {
        waiting.add(job)
    }

    /** Runs the oldest waiting job, if any. */
    @JvmStatic
    fun runOldest() {
        waiting.poll()?.invoke()
    }
}
