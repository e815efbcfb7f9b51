package coroutines

import kotlinx.coroutines.CompletableDeferred

/** Where the Dart side's answer to a downloader callback goes; [await] waits for it. */
class TransferSink {
    private val answer = CompletableDeferred<Any?>()

    fun complete(value: Any?) {
        answer.complete(value)
    }

    suspend fun await(): Any? = answer.await()
}
