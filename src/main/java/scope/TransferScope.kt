package scope

/** The scope a coroutine body runs in. */
typealias TransferScope = kotlinx.coroutines.CoroutineScope
