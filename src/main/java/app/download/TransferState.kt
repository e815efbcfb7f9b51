package app.download

/** The states of a transfer task. */
enum class TransferState {
    enqueued,
    running,
    complete,
    notFound,
    failed,
    canceled,
    waitingToRetry,
    paused,
}
