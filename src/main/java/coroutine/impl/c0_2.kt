package coroutine.impl

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** A value watched as a flow, read-only (kotlinx's ReadonlyStateFlow): r the state flow it shows. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class c0_2(@JvmField val r: StateFlow<Any?>) : StateFlow<Any?> by r
