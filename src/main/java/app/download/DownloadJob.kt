package app.download

import app.bridge.SuspendLambdaHost
import java.net.HttpURLConnection
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A download in chunks: its task's environment, its chunks, and the error it failed with. Its
 * outcome goes to [resultSource]; chunk progress reaches it through [t5.DownloaderPlugin.runningTasks] under its task id. Run by
 * [ConnectionTask]: its [taskWorker] splits the file into chunks and enqueues them
 * (SuspendLambdaHost 22).
 */
class DownloadJob(
    @JvmField val env: TaskEnv,
    @JvmField var chunks: List<ChunkInfo>,
) : TaskRunner(TaskRunner.State(env.record())) {
    @JvmField
    var error: TaskError? = null

    /** Resumed from [savedChunks], the chunk list saved as JSON, instead of asking the server. */
    @JvmField
    var resumed: Boolean = false

    @JvmField
    var savedChunks: String = "[]"

    /** The whole file's length, the server's error body and its response code. */
    @JvmField
    var fileLength: Long = -1

    @JvmField
    var errorBody: String? = null

    @JvmField
    var responseCode: Int = -1

    /** The response headers, and the body's media type and charset from its Content-Type. */
    @JvmField
    var responseHeaders: Map<String, String> = emptyMap()

    @JvmField
    var mimeType: String? = null

    @JvmField
    var charSet: String? = null

    private val progress = ProgressTracker()

    /** Keeps the response headers, each with its values joined by ", ". */
    fun keepResponseHeaders(headers: Map<String?, List<String>>) {
        responseHeaders = headers.entries.filter { it.key != null }.associate { it.key!! to it.value.joinToString(", ") }
    }

    /** Takes the body's media type and charset from the Content-Type header. */
    fun takeContentType(headers: Map<String?, List<String>>) {
        val contentType = headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value?.firstOrNull() ?: return
        mimeType = contentType.substringBefore(';').trim()
        charSet = Regex("charset=\"?([^\";]+)", RegexOption.IGNORE_CASE).find(contentType)?.groupValues?.get(1)
    }

    override suspend fun taskWorker(connection: HttpURLConnection) {
        suspendCoroutineUninterceptedOrReturn<Any?> { SuspendLambdaHost(this, connection, null, 22).invoke(null, it) }
    }

    /** The chunks' own tasks end it (through [t5.DownloaderPlugin]); nothing else watches it. */
    override suspend fun alarmTask() {}

    /** Stops taking chunk progress: the job leaves the running parallel downloads. */
    fun leaveRunningTasks() {
        t5.DownloaderPlugin.runningTasks.remove(env.record().taskId)
    }

    /** Whether a progress report is due: moved more than 2% and half a second since the last. */
    fun shouldNotify(progress: Double, now: Long): Boolean = this.progress.shouldNotify(progress, now)

    /** Reports [progress] of the [expectedSize] bytes of [task] to Flutter. */
    fun notifyProgress(progress: Double, expectedSize: Long, task: TaskRecord) {
        this.progress.notifyProgress(progress, expectedSize, task)
        BackgroundChannel.shared.post(FlutterCall(task, "progressUpdate", listOf(progress, expectedSize), null))
    }
}
