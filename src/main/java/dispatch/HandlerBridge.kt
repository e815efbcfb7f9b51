package dispatch

import android.util.Log
import app.sync.SyncHolder
import channel.MessageHandler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import java.nio.ByteBuffer

/**
 * Kind 5: a channel's byte handler that decodes each message with the channel's codec, hands it
 * to [handler] and encodes the answer back; a failing handler answers null.
 */
class HandlerBridge(private val channel: SyncHolder, private val handler: MessageHandler, private val kind: Int) :
    BinaryMessenger.BinaryMessageHandler {
    override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        val codec = channel.tertiary as MessageCodec<Any?>
        try {
            handler.onMessage(codec.decodeMessage(message)) { value -> reply.reply(codec.encodeMessage(value)) }
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + channel.primary, "Failed to handle message", e)
            reply.reply(null)
        }
    }
}
