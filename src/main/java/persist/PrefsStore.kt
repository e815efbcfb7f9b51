package persist

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A store whose data is read once at start, under its coordinator's lock when it has init tasks. */
abstract class PrefsStore {
    /** The latest snapshot read or written. */
    @JvmField
    val cache = Cache()

    private val lock = Mutex()

    /** Reads the stored data. */
    abstract suspend fun readData(): Any?

    fun coordinator(): PrefsStore = this

    suspend fun lock(block: InitBlock): Any? = lock.withLock { block.run() }

    class Cache {
        @Volatile
        @JvmField
        var current: Snapshot? = null

        fun update(snapshot: Snapshot) {
            current = snapshot
        }
    }

    companion object {
        @JvmStatic
        suspend fun readInitial(store: PrefsStore, locked: Boolean): Any? =
            Snapshot(store.readData(), (store.cache.current?.version ?: 0) + 1)
    }
}
