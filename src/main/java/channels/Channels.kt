package channels

import kotlinx.coroutines.channels.SendChannel

/** Channel sends for Java callers. */
object Channels {
    /** Sends [element] if the channel takes it now; a full or closed channel leaves it out. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?) {
        channel.trySend(element)
    }
}
