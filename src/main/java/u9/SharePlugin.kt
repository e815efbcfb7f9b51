/*
 * Serves the share method channel for Flutter. Each "share" call claims the single pending slot
 * and stores a reply that wraps the Flutter result. It then launches a main-thread coroutine that
 * runs the share task with the call's arguments and passes the outcome on. If the slot is still
 * claimed afterwards, the call is answered with UNAVAILABLE. Attaching to the engine builds the
 * sharer and the channel, activity events set or clear the sharer's activity, and detaching from
 * the engine drops both and cancels the scope.
 */
package u9

import android.util.Log
import app.bridge.SuspendLambdaHost
import app.reader.WorkSpecDaoFunction
import app.reader.w0_2
import d5.a0_2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The share plugin (share_plus) on its channel: "share" shows the chooser for the call's text
 * (SuspendLambdaHost 23 builds and starts it); [pending] keeps the call's result until it is answered.
 * As the chooser does not tell which app was chosen, a started share answers [UNAVAILABLE].
 */
class SharePlugin(@JvmField val pending: PendingShareResult) : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * A fresh PendingShareResult starts with answered true, so no share is pending.
     */
    constructor() : this(PendingShareResult())

    private var channel: MethodChannel? = null
    private var sharer: a0_2? = null
    /**
     * SupervisorJob keeps one failed share coroutine from cancelling the others. Dispatchers.Main
     * runs the coroutines and their replies on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        sharer = a0_2(binding.applicationContext, null)
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        sharer = null
        // Cancelling the scope also cancels any share coroutine still running.
        scope.cancel()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        sharer?.s = binding.activity
    }

    /**
     * During a configuration change the sharer's activity is cleared, then set again on reattach.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        sharer?.s = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val sharer = sharer
        if (call.method != "share" || sharer == null) {
            result.notImplemented()
            return
        }
        // Adapts the Flutter result: a forwards to success, c to error.
        val reply = object : io.flutter.plugin.common.a_2 {
            override fun a(value: Any?) = result.success(value)
            override fun c(errorCode: String, errorMessage: String?, errorDetails: Any?) = result.error(errorCode, errorMessage, errorDetails)
        }
        // One share at a time: its result is kept until it is answered.
        if (!pending.answered.compareAndSet(true, false)) {
            // Answered at once, without touching the slot, which still belongs to the earlier
            // share.
            result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null)
            return
        }
        pending.result = reply
        val arguments = call.arguments as Map<*, *>
        // The slot stays claimed until this coroutine, or the outcome handler, sets answered back
        // to true.
        scope.launch {
            val outcome = runCatching {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    SuspendLambdaHost(sharer, w0_2(reply, this@SharePlugin, 0), arguments, null, 23).invoke(this, it)
                }
            }
            WorkSpecDaoFunction(this@SharePlugin, reply, 13).invoke(outcome)
            // A failed share has been answered already.
            if (pending.answered.compareAndSet(false, true)) {
                // Clearing the stored result before replying keeps a finished share from being
                // answered twice.
                pending.result = null
                reply.a(UNAVAILABLE)
            }
        }
    }

    companion object {
        /**
         * The name the channel is registered under in onAttachedToEngine.
         */
        const val CHANNEL = "dev.fluttercommunity.plus/share"
        /**
         * Sent as a success value, since the outcome of a started share is not known.
         */
        const val UNAVAILABLE = "dev.fluttercommunity.plus/share/unavailable"
    }
}
