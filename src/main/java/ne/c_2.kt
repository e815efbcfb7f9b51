package ne

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import me.emit
import me.ColdFlow
import me.Collector
import me.runWith

/** Combining of flows. */
object c_2 {
    /**
     * Collects [flows] together: each time one emits, once all have, [transform] gets the
     * collector and the latest value of each, and emits to [collector] what it makes of them.
     */
    @JvmStatic
    fun a(continuation: Continuation<*>, arrayFactory: Any?, collector: Collector, transform: qb.n_2, flows: Array<out ColdFlow>): Any? =
        runWith(continuation) {
            val sources = flows.map { source -> flow<Any?> { source.b(Emitter(this)) } }
            combineTransform(sources) { values: Array<Any?> ->
                val out = Emitter(this)
                suspendCoroutineUninterceptedOrReturn<Any?> { transform.f(out, values, it) }
            }.collect { collector.emit(it) }
        }

    /** Hands what a flow emits on to a collector of kotlinx's flows. */
    private class Emitter(private val out: FlowCollector<Any?>) : Collector {
        override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) { out.emit(value) }
    }
}
