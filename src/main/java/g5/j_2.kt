@file:Suppress("UNCHECKED_CAST")

package g5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import me.emit
import me.Collector
import me.runWith

/**
 * A collector between a flow and its downstream; [kind] picks the operator:
 * 0 tells the constraints listener [a] each state of the work spec [b];
 * 2 takes values while the predicate [a] accepts them, then aborts the flow (downstream [b]);
 * 3 keeps in [a] the first value the predicate [b] accepts, then aborts the flow;
 * 4 runs the action [b] on each value before handing it to [a];
 * 5 hands [a] what the function [b] makes of each value.
 */
class j_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) {
        when (kind) {
            0 -> (a as g_2).a(b as k5.o_2, value)
            2 -> {
                if (test(a as Function2<Any?, Continuation<Any?>, Any?>, value)) {
                    (b as Collector).emit(value)
                } else {
                    throw ne.AbortFlowException(this)
                }
            }
            3 -> {
                if (test(b as Function2<Any?, Continuation<Any?>, Any?>, value)) {
                    (a as Ref.ObjectRef<Any?>).element = value
                    throw ne.AbortFlowException(this)
                }
            }
            4 -> {
                suspendCoroutineUninterceptedOrReturn<Any?> { (b as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, it) }
                (a as Collector).emit(value)
            }
            5 -> (a as Collector).emit((b as Function1<Any?, Any?>).invoke(value))
            else -> throw UnsupportedOperationException("collector kind $kind")
        }
        Unit
    }

    private suspend fun test(predicate: Function2<Any?, Continuation<Any?>, Any?>, value: Any?): Boolean =
        suspendCoroutineUninterceptedOrReturn<Any?> { predicate.invoke(value, it) } as Boolean
}
