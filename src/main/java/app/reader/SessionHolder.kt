package app.reader

import android.content.Context
import android.content.Intent
import androidx.media3.common.Player
import app.media2.MediaServiceConnection
import app.media2.MediaSessionBinder
import app.media2.PublicationSession
import dev.mulev.flureadium.PluginMediaService
import jobs.ResultSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/** A media session in use: the job that listens to it, its binder, and the scope of its work. */
class SessionHolder(@JvmField val scope: CoroutineScope) {
    @JvmField
    var listener: Job? = null

    @JvmField
    var session: MediaSessionBinder? = null

    /** Binds to the media service the first time, then has its session play [player] for [opened]. */
    suspend fun openSession(context: Context, opened: PublicationSession, player: Player) {
        val binder = session ?: suspendCancellableCoroutine<MediaSessionBinder> { continuation ->
            context.bindService(Intent(context, PluginMediaService::class.java), MediaServiceConnection(ResultSink(continuation)), Context.BIND_AUTO_CREATE)
        }.also { session = it }
        binder.openSession(opened, player)
    }
}
