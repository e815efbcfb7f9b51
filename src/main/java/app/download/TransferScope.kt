package app.download

/** The scope a transfer runs in. */
typealias TransferScope = kotlinx.coroutines.CoroutineScope
