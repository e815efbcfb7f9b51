package ea

import androidx.core.util.Consumer
import kotlinx.coroutines.channels.SendChannel

/** Kind 1 sends each value it takes on [channel], without waiting. */
class r_2(private val kind: Int, private val channel: SendChannel<Any?>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        channel.trySend(value)
    }
}
