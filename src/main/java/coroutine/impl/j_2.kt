package coroutine.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Makes state flows. */
object j_2 {
    /** A settable state flow holding [initial]. */
    @JvmStatic
    fun a(initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)

    /** The read-only view of [state]. */
    @JvmStatic
    fun c(state: MutableStateFlow<Any?>): StateFlow<Any?> = state.asStateFlow()
}
