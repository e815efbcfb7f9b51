package media

import android.os.Handler
import android.os.Message
import app.core.MultiHandler

/** Kind 2: message 1 flushes the command queue of the [MultiHandler]'s controller. */
class IndexedHandlerCallback(private val kind: Int, private val owner: MultiHandler) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (kind == 2 && msg.what == 1) owner.flushCommandQueue()
        return true
    }
}
