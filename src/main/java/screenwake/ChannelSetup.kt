/*
 * Connects a Flutter method channel to a ChannelNames implementation: calls are routed by method
 * name, and results or exceptions are sent back as channel replies.
 */
package screenwake

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/** Sets the channel's handler to answer through [api]; a null [api] removes it. */
object ChannelSetup {
    fun setUp(name: String, messenger: BinaryMessenger, api: ChannelNames?) {
        MethodChannel(messenger, name).setMethodCallHandler(api?.let {
            MethodChannel.MethodCallHandler { call, result ->
                try {
                    when (call.method) {
                        "toggle" -> {
                            // A missing or null enable argument counts as false, turning the flag
                            // off.
                            it.toggle(call.argument<Boolean>("enable") == true)
                            result.success(null)
                        }
                        "isEnabled" -> result.success(it.isEnabled())
                        else -> result.notImplemented()
                    }
                } catch (e: Exception) {
                    // Errors reach Dart coded by the exception's simple class name.
                    result.error(e.javaClass.simpleName, e.message, null)
                }
            }
        })
    }
}
