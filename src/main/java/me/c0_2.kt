package me

/** A flow that holds a current value. */
typealias c0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
