package me

import kotlin.coroutines.Continuation

/**
 * Receives the values a flow emits, one at a time: [i] emits a value with the caller's
 * continuation and gives the suspended marker when it suspends.
 */
interface Collector {
    fun i(value: Any?, continuation: Continuation<*>): Any?
}
