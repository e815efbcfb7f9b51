package app.bridge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred

/** A value to come: [a] waits for [deferred]'s value, for a caller that hands its continuation. */
class n_2(private val deferred: Deferred<Any?>) {
    fun a(continuation: Continuation<*>): Any? = me.runWith(continuation) { deferred.await() }
}
