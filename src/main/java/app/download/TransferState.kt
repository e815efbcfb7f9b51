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

/** The same states, as the task runner names them. */
typealias h4_2 = TransferState
