package coroutine.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/** Makes state flows. */
object StateFlows {
    /** A settable state flow holding [initial]. */
    @JvmStatic
    fun mutable(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)

    /** The read-only view of [state]. */
    @JvmStatic
    fun readOnly(state: MutableStateFlow<Any?>): ReadOnlyStateFlow = ReadOnlyStateFlow(state)

    /** Collects [flow] in [scope] (launchIn). */
    @JvmStatic
    fun launchIn(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
