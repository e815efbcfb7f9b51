/*
 * Checks that WebViewClientProxy forwards client callbacks to Dart as pigeon messages. Each
 * message names the client, the view and every object argument by its instance-manager identifier.
 * The proxy sends nothing for a client the instance manager does not hold. A fake messenger
 * decodes each outgoing message with StandardMessageCodec into sent, which the assertions read in
 * order.
 */
package app.webview

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.messaging.TopicQueue
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewCallbacksTest {
    private val sent = mutableListOf<Pair<String, Any?>>()

    /**
     * Records each outgoing message as its channel and decoded value; no reply is given and
     * handlers are ignored.
     */
    private val messenger = object : channel.Messenger {
        override fun send(channel: String, message: ByteBuffer?) = send(channel, message, null)

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            sent += channel to StandardMessageCodec.INSTANCE.decodeMessage(message)
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {}
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * registrar.key is cast to the instance manager below; the view provider overrides nothing.
     */
    private val registrar = TopicQueue(messenger, context, object : webview.ViewProvider {})
    private val client = WebViewClientProxy(ApiHolder(registrar, 0))
    private val view = WebView(context)
    private val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://example.org/book.epub")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
    private val response = WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), null)

    @Test
    fun theClientsEventsGoToTheDartSideWithTheInstancesIdentifiers() {
        val instances = registrar.key as webview.InstanceManager
        // Registering the client and the view gives the identifiers the messages must carry.
        val clientId = instances.addHostCreatedInstance(client)
        val viewId = instances.addHostCreatedInstance(view)

        // The null account argument is sent as null in the message.
        client.onReceivedLoginRequest(view, "realm", null, "args")
        client.onReceivedHttpError(view, request, response)
        // The messages go out once the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idle()

        val prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
        assertEquals(prefix + "onReceivedLoginRequest", sent[0].first)
        // Arguments are the client id, the view id, then realm, account and args as passed.
        assertEquals(listOf(clientId, viewId, "realm", null, "args"), sent[0].second)
        assertEquals(prefix + "onReceivedHttpError", sent[1].first)
        val args = sent[1].second as List<*>
        assertEquals(listOf(clientId, viewId), args.subList(0, 2))
        // The third and fourth arguments are identifiers, compared with what
        // addHostCreatedInstance gives for the same request and response objects.
        assertEquals(args[2], instances.addHostCreatedInstance(request))
        assertEquals(args[3], instances.addHostCreatedInstance(response))
    }

    @Test
    fun aClientTheDartSideDoesNotKnowSendsNothing() {
        // Neither the client nor the view has been added to the instance manager in this test.
        client.onReceivedLoginRequest(view, "realm", "reader", "args")
        client.onReceivedHttpError(view, request, response)
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is sent even after the looper has run.
        assertTrue(sent.isEmpty())
    }
}
