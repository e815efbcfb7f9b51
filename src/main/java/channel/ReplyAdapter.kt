package channel

import app.sync.SyncHolder
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import java.nio.ByteBuffer

/** Decodes a byte reply with the channel's codec and hands it to [callback]. */
class ReplyAdapter(private val channel: SyncHolder, private val callback: Reply) : BinaryMessenger.BinaryReply {
    override fun reply(reply: ByteBuffer?) {
        callback.reply((channel.tertiary as MessageCodec<Any?>).decodeMessage(reply))
    }
}
