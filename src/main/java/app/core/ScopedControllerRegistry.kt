package app.core

import app.car.session.SessionControllerInfo
import app.car.session.MediaSessionBase
import app.holder.RemoteCallerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs one job at a time in the scope [scope]: a new one replaces the one running ([job]). As a
 * session's connected controllers (a ControllerRegistry), it finds a controller by its caller
 * ([controllerFor]), tells whether a controller may send a command ([isCommandAllowed]) and drops
 * one by its session info ([removeSession]).
 */
class ScopedControllerRegistry(@JvmField val scope: CoroutineScope) : ControllerRegistry() {
    @JvmField
    var job: Job? = null

    private val callers = HashMap<MediaSessionBase, RemoteCallerInfo>()

    /** Remembers which caller a session info stands for, so that [removeSession] can drop it. */
    @Synchronized
    fun bind(info: MediaSessionBase, caller: RemoteCallerInfo) {
        callers[info] = caller
    }

    fun controllerFor(caller: RemoteCallerInfo?): SessionControllerInfo? = find(caller) as SessionControllerInfo?

    fun isCommandAllowed(controller: SessionControllerInfo, command: Int): Boolean = hasCommand(controller, command)

    fun removeSession(info: MediaSessionBase) {
        val caller = synchronized(this) { callers.remove(info) } ?: return
        remove(caller)
    }
}
