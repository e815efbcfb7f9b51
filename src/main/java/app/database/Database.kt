package app.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** A database's connections: work runs off the main thread, and only one writer at a time. */
class Database {
    private val writer = Mutex()

    /** Runs [block] on a connection: a reading one when [isReadOnly], else the writing one once it is free. */
    suspend fun <R> withConnection(isReadOnly: Boolean, block: suspend () -> R): R = withContext(Dispatchers.IO) {
        if (isReadOnly) block() else writer.withLock { block() }
    }
}
