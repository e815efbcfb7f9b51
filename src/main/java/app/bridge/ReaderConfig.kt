package app.bridge

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.sync.Mutex

/** A pooled database connection with the lock that lends it to one coroutine at a time. */
class ReaderConfig(@JvmField val connection: SQLiteConnection) {
    @JvmField
    val lock: Mutex = Mutex()
}
