package a4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import me.emit
import me.Collector
import me.runWith

/** Drops values while [predicate] accepts them; from the first it rejects on, [matched] is set and all go to [downstream]. */
class k_2(@JvmField val matched: rb.q_2, @JvmField val downstream: Collector, @JvmField val predicate: y_2) : Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) {
        if (matched.r) {
            downstream.emit(value)
        } else if (!(suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(value, it) } as Boolean)) {
            matched.r = true
            downstream.emit(value)
        }
        Unit
    }
}
