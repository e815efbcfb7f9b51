package ne

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope

/**
 * A flow whose values a producer coroutine sends on a channel: [h] starts the producer ([c]) in a
 * scope, and collecting emits all it sends.
 */
abstract class d_2 : me.ColdFlow {
    /** Sends the flow's values on [channel]. */
    abstract suspend fun c(channel: ProducerScope<Any?>)

    fun h(scope: CoroutineScope): ReceiveChannel<Any?> = scope.produce { c(this) }

    override suspend fun b(x: me.Collector) {
        coroutineScope {
            val channel = h(this)
            suspendCoroutineUninterceptedOrReturn<Any?> { me.FlowOperations.emitAllFromChannel(x, channel, true, it) }
        }
    }
}
