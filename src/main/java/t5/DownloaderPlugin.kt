package t5

import android.content.Context
import app.bridge.SuspendLambdaHost
import app.bridge.SuspendStepLambda
import app.download.ConnectionTask
import app.download.DownloadJob
import app.download.ProgressTracker
import app.download.StreamTransfer
import app.download.TaskEnv
import app.download.TaskRecord
import app.download.TaskRunner
import app.download.TransferSink
import app.download.TransferState
import app.download.FlutterCall
import app.download.BackgroundChannel
import app.download.TaskJson
import app.reader.BackgroundWork
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import app.download.HoldingQueue
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The downloader plugin (background_downloader) on its channel: "taskForId" answers the JSON of
 * the task with the id given, from the holding queue or the tasks kept (SuspendLambdaHost 20), or
 * null; "chunkProgressUpdate" takes a chunk's progress into its parallel download (SuspendStepLambda
 * 19); "enqueue" starts the task whose JSON it is given (see [enqueue]). Its application context
 * is [context]; the state all its parts share is in its companion.
 */
class DownloaderPlugin(@JvmField val context: Context) : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
        BackgroundChannel.shared.channel = MethodChannel(binding.binaryMessenger, "$CHANNEL.background")
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        BackgroundChannel.shared.channel = null
        scope.cancel()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val block: (suspend CoroutineScope.() -> Any?) = when (call.method) {
            "taskForId" -> { { suspendCoroutineUninterceptedOrReturn { SuspendLambdaHost(null, call, this@DownloaderPlugin, null, 20).invoke(this, it) } } }
            "chunkProgressUpdate" -> { { SuspendStepLambda(call, 19).invoke(this) } }
            "enqueue" -> { { enqueue(TaskJson.shared.decode(call.arguments as String, TaskRecord.serializer())) } }
            else -> return result.notImplemented()
        }
        scope.launch {
            val outcome = runCatching { block() }
            outcome.onSuccess { result.success(it) }.onFailure { result.error("BackgroundDownloader", it.message, null) }
        }
    }

    /**
     * Downloads [task] in the background, then sends Dart its final state ("statusUpdate"). With
     * more than one chunk or URL, a [DownloadJob] splits it into chunks, each its own task sent to
     * Dart to enqueue ("enqueueChild"); once all are in, their files are stitched into the task's
     * (BackgroundWork 18). Else the file is fetched whole, and a chunk tells its job how it ended.
     */
    private fun enqueue(task: TaskRecord): Boolean {
        scope.launch(Dispatchers.IO) {
            keep(task, true)
            val state = try {
                val connection = URL(task.urls.first()).openConnection() as HttpURLConnection
                try {
                    task.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                    if (task.chunks > 1 || task.urls.size > 1) downloadInChunks(task, connection) else download(task, connection)
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                TransferState.failed
            }
            keep(task, false)
            runningTasks.values.filterIsInstance<DownloadJob>().firstOrNull { job -> job.chunks.any { it.record.taskId == task.taskId } }?.let { chunkEnded(it, task.taskId, state) }
            BackgroundChannel.shared.post(FlutterCall(task, "statusUpdate", state.ordinal, null))
        }
        return true
    }

    private suspend fun downloadInChunks(task: TaskRecord, connection: HttpURLConnection): TransferState {
        val env = object : TaskEnv {
            var current = task
            override fun record() = current
            override fun context() = this@DownloaderPlugin.context
            override fun replaceRecord(task: TaskRecord) { current = task }
            override fun setSizes(expectedSize: Long, startByte: Long) {}
        }
        File(task.path(context, null)).parentFile?.mkdirs()
        val job = DownloadJob(env, emptyList())
        runningTasks[task.taskId] = job
        return try {
            coroutineScope { with(ConnectionTask(job, connection)) { run() } } as TransferState
        } finally {
            job.leaveRunningTasks()
        }
    }

    /** A task in one piece, run in [runningTasks] under its id until it ends or is cancelled; 404 is notFound, as for chunks. */
    private suspend fun download(task: TaskRecord, connection: HttpURLConnection): TransferState {
        if (connection.responseCode == 404) return TransferState.notFound
        if (connection.responseCode !in 200..206) return TransferState.failed
        val file = File(task.path(context, null)).apply { parentFile?.mkdirs() }
        val progress = ProgressTracker { ratio, size, record -> BackgroundChannel.shared.post(FlutterCall(record, "progressUpdate", listOf(ratio, size), null)) }
        val runner = object : TaskRunner(TaskRunner.State(task)) {
            override suspend fun taskWorker(connection: HttpURLConnection) {
                val states = Channel<TransferState>(Channel.UNLIMITED)
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        coroutineScope { StreamTransfer(input, ByteArray(8192), TransferSink(states), Ref.IntRef(), output, progress, task, connection.contentLengthLong).run(this) }
                    }
                }
                resultSource.complete(states.receive())
            }

            override suspend fun alarmTask() {}
        }
        runningTasks[task.taskId] = runner
        val state = try {
            coroutineScope { with(ConnectionTask(runner, connection)) { run() } } as TransferState
        } finally {
            runningTasks.remove(task.taskId)
        }
        if (state != TransferState.complete) file.delete()
        return state
    }

    /** Keeps [task] in the preferences' task map while it runs, where taskForId finds it (SuspendLambdaHost 20). */
    private fun keep(task: TaskRecord, running: Boolean) = taskMapLock.write {
        val preferences = a.a_2.q(context)
        val tasks = f1.i.V(preferences).toMutableMap().apply { if (running) put(task.taskId, task) else remove(task.taskId) }
        preferences.edit().putString("$CHANNEL.taskMap", TaskJson.shared.encode(MapSerializer(String.serializer(), TaskRecord.serializer()), tasks)).apply()
    }

    /** A chunk's task ended: the last one complete stitches the file; one not complete fails its job (SuspendStepLambda 21). */
    private suspend fun chunkEnded(job: DownloadJob, chunkTaskId: String, state: TransferState) = coroutineScope {
        if (state != TransferState.complete) return@coroutineScope SuspendStepLambda(job, 21).invoke(this)
        val allDone = synchronized(job) {
            job.chunks.first { it.record.taskId == chunkTaskId }.progress = 1.0
            job.chunks.all { it.progress == 1.0 }
        }
        if (allDone) job.resultSource.complete(suspendCoroutineUninterceptedOrReturn<Any?> { BackgroundWork(job, null, 18).invoke(this, it) })
    }

    companion object {
        const val CHANNEL = "com.bbflight.background_downloader"

        /** The holding queue, when tasks are held back. */
        @JvmField
        var holdingQueue: HoldingQueue? = null

        /** The lock on the tasks kept in the shared preferences. */
        @JvmField
        val taskMapLock = ReentrantReadWriteLock()

        /** The downloads that run now, by task id: a [DownloadJob] for one in chunks. */
        @JvmField
        val runningTasks: MutableMap<String, TaskRunner> = ConcurrentHashMap()

        /** The canceller of tasks that a notification's action names. */
        @JvmField
        val canceller = TaskCanceller()
    }
}
