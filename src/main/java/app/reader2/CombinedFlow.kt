package app.reader2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import me.emit

/**
 * A flow made from other flows. Kind 1 combines the constraint-state flows of [payload] (an
 * array): it gives the first state that is not met, or met when all are.
 */
class CombinedFlow(private val kind: Int, private val payload: Any?) : me.ColdFlow {
    @Suppress("UNCHECKED_CAST")
    override suspend fun b(x: me.Collector) {
        check(kind == 1) { "CombinedFlow kind $kind" }
        val sources = (payload as Array<out me.ColdFlow>).map { source ->
            flow<Any?> {
                val out = this
                source.b(object : me.Collector {
                    override fun i(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
                        me.runWith(continuation) { out.emit(value) }
                })
            }
        }
        combine(sources) { states -> states.firstOrNull { it !== g5.d_2.MET } ?: g5.d_2.MET }.collect { x.emit(it) }
    }
}
