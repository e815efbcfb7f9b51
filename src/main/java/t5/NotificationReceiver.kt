package t5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bridge.SuspendLambdaHost
import app.download.TaskRecord
import app.download.NotificationTasks
import app.download.TaskJson
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * A download notification's cancel action: the tasks it stands for (their JSON list in the extra
 * [TASKS]) are cancelled by [DownloaderPlugin.canceller] while the broadcast is held open (SuspendLambdaHost 21).
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val tasks = TaskJson.shared.decode(intent.getStringExtra(TASKS) ?: return, ListSerializer(TaskRecord.serializer()))
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { SuspendLambdaHost(context, NotificationTasks(tasks), pendingResult, null, 21).invoke(this, it) }
        }
    }

    companion object {
        const val TASKS = "com.bbflight.background_downloader.tasks"
    }
}
