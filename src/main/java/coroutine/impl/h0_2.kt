package coroutine.impl

/** A value that can be set and watched as a flow: kotlinx's own MutableStateFlow. */
typealias h0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
