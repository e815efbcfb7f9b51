package app.state

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Mode 0 runs [transform] and freezes the state it returns; any other mode runs
 * [transform] on an editable copy of the given state and returns that copy.
 */
class StateLambda(
    val transform: suspend (PreferencesState) -> Any?,
    val mode: Int
) : suspend (PreferencesState) -> Any? {
    override suspend fun invoke(state: PreferencesState): Any? =
        when (mode) {
            0 -> {
                // Throws ClassCastException if transform returns anything other than a
                // PreferencesState.
                val result = transform(state) as PreferencesState
                (result.frozen.value as AtomicBoolean).set(true)
                result
            }
            else -> {
                // The caller's state is never edited here, and transform's return value is
                // ignored.
                val copy = PreferencesState(LinkedHashMap(state.asMap()), false)
                transform(copy)
                copy
            }
        }
}
