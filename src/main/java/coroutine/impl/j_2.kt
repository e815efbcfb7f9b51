package coroutine.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/** Makes state flows. */
object j_2 {
    /** A settable state flow holding [initial]. */
    @JvmStatic
    fun a(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)

    /** The read-only view of [state]. */
    @JvmStatic
    fun c(state: MutableStateFlow<Any?>): c0_2 = c0_2(state)

    /** Collects [flow] in [scope] (launchIn). */
    @JvmStatic
    fun m(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
