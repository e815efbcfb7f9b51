package app.download

import java.util.concurrent.ConcurrentLinkedQueue

/** The downloader's deferred housekeeping: the jobs [d] waiting to run, the oldest of which [a] runs. */
object k2_2 {
    private val waiting = ConcurrentLinkedQueue<() -> Unit>()

    /** The jobs waiting, as they stand now. */
    @JvmStatic
    val d: List<() -> Unit> get() = waiting.toList()

    @JvmStatic
    fun post(job: () -> Unit) {
        waiting.add(job)
    }

    /** Runs the oldest waiting job, if any. */
    @JvmStatic
    fun a() {
        waiting.poll()?.invoke()
    }
}
