@file:Suppress("UNCHECKED_CAST")

package me

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Emits [value] to this collector from a suspending function. */
suspend fun Collector.emit(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { i(value, it) }

/**
 * Runs [block] for a caller that hands its continuation explicitly: gives the result, or the
 * suspended marker, and then resumes [continuation] with the result.
 */
fun runWith(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** Collects this flow into [collector] for a caller that hands its continuation explicitly. */
fun ColdFlow.collectWith(collector: Collector, continuation: Continuation<*>): Any? = runWith(continuation) { b(collector) }

/** Collects this flow into kotlinx's [collector] (a MutableStateFlow, say) for a caller that hands its continuation explicitly. */
fun ColdFlow.collectWith(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: Continuation<*>): Any? =
    runWith(continuation) {
        b(object : Collector {
            override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) { collector.emit(value) }
        })
    }
