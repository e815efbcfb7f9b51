package channel

/** Handles a decoded message on a channel; the answer goes to [reply]. */
fun interface MessageHandler {
    fun onMessage(message: Any?, reply: Reply)
}
