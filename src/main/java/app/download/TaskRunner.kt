package app.download

import kotlinx.coroutines.CompletableDeferred
import java.net.HttpURLConnection

/**
 * Runs one transfer task: [taskWorker] moves the bytes while [alarmTask] watches it, until
 * [resultSource] gives the outcome.
 */
abstract class TaskRunner(@JvmField val taskState: State) {
    @JvmField
    var failure: TaskError? = null

    @JvmField
    val resultSource = ResultSource()

    abstract suspend fun taskWorker(connection: HttpURLConnection)

    abstract suspend fun alarmTask()

    /** The task being run. */
    class State(@JvmField val task: TaskRecord)

    /** The outcome of the run, once it is known. */
    class ResultSource {
        private val outcome = CompletableDeferred<Any?>()

        fun complete(value: Any?) = outcome.complete(value)

        suspend fun await(): Any? = outcome.await()
    }
}
