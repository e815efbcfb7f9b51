package t5

import android.content.Context
import app.bridge.SuspendLambdaHost
import app.bridge.SuspendStepLambda
import app.download.DownloadJob
import app.download.v1_2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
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
 * 19). Its application context is [t]; the state all its parts share is in its companion.
 */
class e0_2(@JvmField val t: Context) : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        scope.cancel()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val block: (suspend CoroutineScope.() -> Any?) = when (call.method) {
            "taskForId" -> { { suspendCoroutineUninterceptedOrReturn { SuspendLambdaHost(null, call, this@e0_2, null, 20).invoke(this, it) } } }
            "chunkProgressUpdate" -> { { SuspendStepLambda(call, 19).invoke(this) } }
            else -> return result.notImplemented()
        }
        scope.launch {
            val outcome = runCatching { block() }
            outcome.onSuccess { result.success(it) }.onFailure { result.error("BackgroundDownloader", it.message, null) }
        }
    }

    companion object {
        const val CHANNEL = "com.bbflight.background_downloader"

        /** The holding queue, when tasks are held back. */
        @JvmField
        var P: v1_2? = null

        /** The lock on the tasks kept in the shared preferences. */
        @JvmField
        val M = ReentrantReadWriteLock()

        /** The downloads in chunks that run now, by task id. */
        @JvmField
        val H: MutableMap<String, DownloadJob> = ConcurrentHashMap()

        /** The canceller of tasks that a notification's action names. */
        @JvmField
        val x = i()
    }
}
