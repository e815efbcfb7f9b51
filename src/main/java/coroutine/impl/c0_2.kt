package coroutine.impl

/** A value watched as a flow: kotlinx's own StateFlow. */
typealias c0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
