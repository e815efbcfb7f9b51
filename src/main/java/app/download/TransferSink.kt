package app.download

import kotlinx.coroutines.channels.SendChannel

/** Where a transfer sends its states; failing closes it with the cause. */
class TransferSink(private val channel: SendChannel<TransferState>) {
    suspend fun emit(state: TransferState) = channel.send(state)

    fun isClosed(): Boolean = channel.isClosedForSend

    fun fail(cause: Throwable) {
        channel.close(cause)
    }
}
