package coroutine.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The values of a state flow mapped, as a state flow ([state]) kept up to date in a scope. */
class MappedState(@JvmField val state: StateFlow<Any?>) {
    companion object {
        @JvmStatic
        fun of(source: StateFlow<Any?>, scope: CoroutineScope, mapper: (Any?) -> Any?): MappedState =
            MappedState(source.map(mapper).stateIn(scope, SharingStarted.Eagerly, mapper(source.value)))
    }
}
