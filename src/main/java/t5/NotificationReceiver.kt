package t5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bridge.SuspendLambdaHost
import app.download.TaskRecord
import app.download.k1_2
import app.download.y1_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * A download notification's cancel action: the tasks it stands for (their JSON list in the extra
 * [TASKS]) are cancelled by [e0_2.x] while the broadcast is held open (SuspendLambdaHost 21).
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val tasks = y1_2.a.a(intent.getStringExtra(TASKS) ?: return, ListSerializer(TaskRecord.serializer()))
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { SuspendLambdaHost(context, k1_2(tasks), pendingResult, null, 21).invoke(this, it) }
        }
    }

    companion object {
        const val TASKS = "com.bbflight.background_downloader.tasks"
    }
}
