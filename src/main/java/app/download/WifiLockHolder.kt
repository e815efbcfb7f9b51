package app.download

import kotlinx.coroutines.sync.Mutex

object WifiLockHolder {
    /** Held while tasks that require WiFi wait to be enqueued again. */
    @JvmField
    val lock = Mutex()
}
