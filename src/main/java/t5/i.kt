package t5

import android.content.Context
import app.download.TransferState
import kotlin.coroutines.Continuation

/** Cancels tasks by id: their place in the holding queue and their running downloads. */
class i {
    suspend fun cancel(context: Context, taskIds: List<*>): Boolean {
        val queue = e0_2.P
        queue?.p?.lock()
        try {
            queue?.k?.removeAll { it.s.taskId in taskIds }
        } finally {
            queue?.p?.unlock()
        }
        for (id in taskIds) {
            e0_2.H.remove(id)?.resultSource?.R(TransferState.canceled)
        }
        return true
    }

    /** [cancel] for a caller that hands its continuation. */
    fun c(context: Context, taskIds: List<*>, continuation: Continuation<*>): Any? = me.runWith(continuation) { cancel(context, taskIds) }
}
