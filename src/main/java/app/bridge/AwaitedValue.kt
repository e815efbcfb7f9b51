package app.bridge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred

/** A value to come: [awaitWith] waits for [deferred]'s value, for a caller that hands its continuation. */
class AwaitedValue(private val deferred: Deferred<Any?>) {
    fun awaitWith(continuation: Continuation<*>): Any? = me.runWith(continuation) { deferred.await() }
}
