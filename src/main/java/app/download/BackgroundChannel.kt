package app.download

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred

/** The downloader's background channel to Flutter, set while the plugin is attached. */
class BackgroundChannel {
    @JvmField
    var channel: MethodChannel? = null

    /** Sends [message] on the main thread; true once Flutter answered with success. */
    suspend fun send(message: FlutterCall): Boolean {
        val channel = channel
        val delivered = CompletableDeferred<Boolean>()
        if (channel == null) {
            delivered.complete(false)
        } else {
            val arguments = listOf(TaskJson.shared.encode(TaskRecord.serializer(), message.task), message.argument)
            Handler(Looper.getMainLooper()).post {
                channel.invokeMethod(message.method, arguments, object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        delivered.complete(true)
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        delivered.complete(false)
                    }

                    override fun notImplemented() {
                        delivered.complete(false)
                    }
                })
            }
        }
        val ok = delivered.await()
        if (!ok) message.onFailure?.invoke()
        return ok
    }

    /** Sends [message] without waiting for the answer. */
    fun post(message: FlutterCall) {
        val channel = channel ?: return
        val arguments = listOf(TaskJson.shared.encode(TaskRecord.serializer(), message.task), message.argument)
        Handler(Looper.getMainLooper()).post { channel.invokeMethod(message.method, arguments) }
    }

    /** [send] for a caller that hands its continuation first. */
    fun sendWith(continuation: Continuation<*>, message: FlutterCall): Any? = me.runWith(continuation) { send(message) }

    companion object {
        @JvmField
        val shared = BackgroundChannel()
    }
}
