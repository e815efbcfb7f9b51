package example

import android.os.Looper
import com.nuketeam.nukeplay.MainActivity
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The engine's Dart side: starts the launcher activity under Robolectric, sends method calls on
 * named channels of its engine and takes each reply. Run as an example with
 * `mvn -q test -Dtest=DartSide -Dcalls='channel method key=value ...; ...'`: it prints each reply.
 */
@RunWith(RobolectricTestRunner::class)
class DartSide {
    /** The activity's controller, for a test that recreates it (a rotation). */
    val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    val activity: MainActivity get() = controller.get()

    /** A reply: `value`, `error` (with code and message) or `notImplemented`. */
    data class Reply(val kind: String, val value: Any? = null, val code: String? = null, val message: String? = null)

    /** Sends the call and runs the main looper until the reply comes back. */
    fun call(channel: String, method: String, arguments: Any? = null): Reply {
        var reply: Reply? = null
        MethodChannel(activity.flutterEngine.dartExecutor, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = Reply("value", result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = Reply("error", null, errorCode, errorMessage) }
            override fun notImplemented() { reply = Reply("notImplemented") }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return reply ?: error("no reply to $channel $method")
    }

    /** Listens on the event channel as Dart does: the events sent to Dart gather in the list returned, an error as its FlutterException. */
    fun listen(channel: String): List<Any?> {
        val events = mutableListOf<Any?>()
        val dart = activity.flutterEngine.dartExecutor.dartSide
        dart.setMessageHandler(channel) { message, _ -> events.add(try { StandardMethodCodec.INSTANCE.decodeEnvelope(message) } catch (e: FlutterException) { e }) }
        MethodChannel(dart, channel).invokeMethod("listen", null)
        return events
    }

    @Test
    fun run() {
        for (line in System.getProperty("calls", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val words = line.split(Regex("\\s+"))
            val arguments = words.drop(2).associate { word ->
                val (key, value) = word.split('=', limit = 2)
                key to (value.toBooleanStrictOrNull() ?: value.toLongOrNull() ?: value)
            }
            println("$line -> ${call(words[0], words[1], arguments.ifEmpty { null })}")
        }
    }
}
