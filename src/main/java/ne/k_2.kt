package ne

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import me.emit
import me.runWith

/**
 * [flow] with each value handed to [transform] (collector, value), which emits what it makes of
 * it; a new value cancels the transform of the one before. It runs on [context], buffered by
 * [capacity] with [overflow].
 */
class k_2(
    private val transform: Any?,
    private val flow: Flow<Any?>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val overflow: BufferOverflow,
) : me.ColdFlow {
    @Suppress("UNCHECKED_CAST")
    override suspend fun b(x: me.Collector) {
        val body = transform as Function3<Any?, Any?, Continuation<Any?>, Any?>
        flow.transformLatest { value ->
            val out = this
            val emitter = object : me.Collector {
                override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) { out.emit(value) }
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(emitter, value, it) }
        }.buffer(capacity, overflow).flowOn(context).collect { x.emit(it) }
    }
}
