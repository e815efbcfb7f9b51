package app.core

import app.car.session.s1_2
import app.car.session.u1_2
import app.holder.p0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs one job at a time in the scope [s]: a new one replaces the one running ([t]). As a
 * session's connected controllers, it finds a controller by its caller ([G]), tells whether a
 * controller may send a command ([O]) and drops one ([j]).
 */
class v_2(@JvmField val s: CoroutineScope) {
    @JvmField
    var t: Job? = null

    private val controllers = HashMap<p0_2, s1_2>()
    private val infos = HashMap<u1_2, p0_2>()
    private val commands = HashMap<s1_2, Set<Int>>()

    /** Adds a connected controller with the commands it may send. */
    @Synchronized
    fun add(caller: p0_2, info: u1_2, controller: s1_2, allowed: Set<Int>) {
        controllers[caller] = controller
        infos[info] = caller
        commands[controller] = allowed
    }

    @Synchronized
    fun G(caller: p0_2?): s1_2? = controllers[caller]

    @Synchronized
    fun O(controller: s1_2, command: Int): Boolean = commands[controller]?.contains(command) == true

    @Synchronized
    fun j(info: u1_2) {
        val caller = infos.remove(info) ?: return
        controllers.remove(caller)?.let { commands.remove(it) }
    }
}
