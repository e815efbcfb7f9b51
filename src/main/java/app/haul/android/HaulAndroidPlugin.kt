package app.haul.android

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import e4.FailureReporter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import la.EnginePlugin

/**
 * Android side of the `haul/android` method channel: `exists`, `pathOf` and
 * `delete` on a `content://` Uri, and `freeBytes`.
 *
 * Every call runs off the main thread on a single-thread executor, since
 * `query()` goes to the provider and can block.
 */
class HaulAndroidPlugin : EnginePlugin, MethodChannel.MethodCallHandler {

    companion object {
        /// The call's `uri` argument; reports a failure when it is missing.
        fun requireUri(call: MethodCall): Any? =
            call.argument<Any>("uri") ?: run { FailureReporter.report("uri is required"); null }

        /**
         * Does the provider still know this document? True only if the row is
         * actually returned: a query that matches nothing is still a successful
         * query, so `query() != null` is not the question -- the cursor has to
         * contain the row.
         */
        fun uriExists(context: Context, uri: Uri): Boolean = try {
            // `use` closes the cursor. A null cursor or an empty one (`moveToFirst()` false) both
            // give false.
            context.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { it.moveToFirst() } ?: false
        } catch (_: Throwable) {
            // A query the provider rejects counts as a missing document.
            false
        }
    }

    private var channel: MethodChannel? = null
    private var context: Context? = null
    private var executor: ExecutorService? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /// Run off the main thread, deliver the result on it.
    fun runOnExecutor(executor: ExecutorService?, result: MethodChannel.Result, task: () -> Any?) {
        if (executor == null) {
            result.error("detached", "No engine", null)
            return
        }
        // One thread, so calls run one at a time in the order they arrive.
        executor.execute {
            // Any exception from the task becomes an `error` reply, so every call gets exactly one
            // answer.
            val outcome = runCatching { task() }
            // Flutter expects replies on the main thread, whichever thread did the work.
            mainHandler.post {
                when {
                    outcome.isSuccess -> result.success(outcome.getOrNull())
                    else -> result.error("error", outcome.exceptionOrNull()?.message, null)
                }
            }
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        executor = Executors.newSingleThreadExecutor()
        channel = MethodChannel(binding.binaryMessenger, "haul/android").apply {
            setMethodCallHandler(this@HaulAndroidPlugin)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        // `shutdown()` lets queued and running tasks finish, and their replies are still posted.
        executor?.shutdown()
        executor = null
        context = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The context is captured here, so tasks queued before a detach still run with it after
        // `context` is cleared.
        val context = this.context ?: return result.error("detached", "No engine", null)

        when (call.method) {
            "pathOf" -> runOnExecutor(executor, result) {
                // Where the provider says this document lives, or null.
                ContentUri.pathOf(context, requireUri(call)?.toString() ?: return@runOnExecutor null)
            }

            "exists" -> runOnExecutor(executor, result) {
                // A missing `uri` is reported but answers false instead of an error.
                uriExists(context, Uri.parse(requireUri(call)?.toString() ?: return@runOnExecutor false))
            }

            "delete" -> runOnExecutor(executor, result) {
                ContentUri.delete(context, requireUri(call)?.toString() ?: return@runOnExecutor false)
            }

            "freeBytes" -> runOnExecutor(executor, result) {
                // Bytes available to this app on the volume holding `filesDir`, not the whole
                // disk.
                android.os.StatFs(context.filesDir.absolutePath).availableBytes
            }

            else -> result.notImplemented()
        }
    }
}
