package t5

import android.content.Context
import app.download.TransferState
import kotlin.coroutines.Continuation

/** Cancels tasks by id: their place in the holding queue and their running downloads. */
class TaskCanceller {
    suspend fun cancel(context: Context, taskIds: List<*>): Boolean {
        val queue = DownloaderPlugin.holdingQueue
        queue?.lock?.lock()
        try {
            queue?.tasks?.removeAll { it.task.taskId in taskIds }
        } finally {
            queue?.lock?.unlock()
        }
        for (id in taskIds) {
            DownloaderPlugin.runningTasks.remove(id)?.resultSource?.complete(TransferState.canceled)
        }
        return true
    }

    /** [cancel] for a caller that hands its continuation. */
    fun cancelWith(context: Context, taskIds: List<*>, continuation: Continuation<*>): Any? = me.runWith(continuation) { cancel(context, taskIds) }
}
