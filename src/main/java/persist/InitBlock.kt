package persist

import app.sync.SyncHolder

/** Reads the data, runs the holder's init tasks on it, and reads it again for the snapshot. */
class InitBlock(private val store: PrefsStore, private val holder: SyncHolder, private val completion: Any?) {
    suspend fun run(): Any? {
        PrefsStore.readInitial(store, true)
        for (task in holder.tertiary as List<*>) {
            (task as suspend (PrefsStore) -> Unit).invoke(store)
        }
        return PrefsStore.readInitial(store, true)
    }
}
