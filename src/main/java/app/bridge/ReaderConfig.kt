package app.bridge

import kotlinx.coroutines.sync.Mutex

/** A pooled database connection with the lock that lends it to one coroutine at a time. */
class ReaderConfig(@JvmField val connection: h4.a_2) {
    @JvmField
    val lock: Mutex = Mutex()
}
