package app.core

import app.car.session.SessionControllerInfo
import app.car.session.MediaSessionBase
import app.holder.RemoteCallerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs one job at a time in the scope [s]: a new one replaces the one running ([t]). As a
 * session's connected controllers (a ControllerRegistry), it finds a controller by its caller
 * ([G]), tells whether a controller may send a command ([O]) and drops one by its session info ([j]).
 */
class v_2(@JvmField val s: CoroutineScope) : ControllerRegistry() {
    @JvmField
    var t: Job? = null

    private val callers = HashMap<MediaSessionBase, RemoteCallerInfo>()

    /** Remembers which caller a session info stands for, so that [j] can drop it. */
    @Synchronized
    fun bind(info: MediaSessionBase, caller: RemoteCallerInfo) {
        callers[info] = caller
    }

    fun G(caller: RemoteCallerInfo?): SessionControllerInfo? = find(caller) as SessionControllerInfo?

    fun O(controller: SessionControllerInfo, command: Int): Boolean = hasCommand(controller, command)

    fun j(info: MediaSessionBase) {
        val caller = synchronized(this) { callers.remove(info) } ?: return
        remove(caller)
    }
}
