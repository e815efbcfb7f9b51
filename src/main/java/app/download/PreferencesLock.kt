package app.download

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/** The downloader's service side: it handles the intents sent to it, once its service is there. */
interface PreferencesLock {
    val service: Any?

    /** Handles [action] for [startId] and completes [result] with whether it was handled. */
    fun handleIntent(action: String, startId: Int, result: CompletableDeferred<Boolean>)

    companion object {
        /** Tasks waiting to be enqueued again once WiFi is back. */
        @JvmField
        val wifiQueue: ConcurrentLinkedQueue<TaskRecord> = ConcurrentLinkedQueue()

        /** The bytes each task (by id) may still transfer. */
        @JvmField
        val remainingBytes: MutableMap<String, Long> = ConcurrentHashMap()
    }
}
