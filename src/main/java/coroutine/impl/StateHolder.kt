package coroutine.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that can be watched as a flow; [setState] changes it. */
class StateHolder(initial: Any?) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<Any?>
        get() = state

    val value: Any?
        get() = state.value

    /** Sets [newState]; with a non-null [expected], only when the value is still that one. */
    fun setState(expected: Any?, newState: Any?): Boolean =
        if (expected == null) {
            state.value = newState
            true
        } else {
            state.compareAndSet(expected, newState)
        }
}
