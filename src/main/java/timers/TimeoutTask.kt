package timers

import app.sync.SyncHolder
import work.WorkKey

/**
 * Posted work by kind. Kind 10 is a time limit running out: the work of [key] is dropped from the
 * holder's timers and stopped through the holder's stop callback.
 */
class TimeoutTask(private val holder: SyncHolder, private val key: WorkKey, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 10) {
            synchronized(holder.tertiary!!) {
                (holder.quaternary as MutableMap<*, *>).remove(key)
            }
            (holder.secondary as (WorkKey) -> Any?).invoke(key)
        }
    }
}
