package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs one job at a time in the scope [s]: a new one replaces the one running ([t]). */
class v_2(@JvmField val s: CoroutineScope) {
    @JvmField
    var t: Job? = null
}
