/*
 * Forwards each value to the wrapped collector, then suspends for a fixed duration, so emissions
 * are spaced apart.
 */
package app.media2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class DelayedEmitter(
    private val upstream: FlowCollector<Any>,
    private val delayDuration: Duration,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        upstream.emit(value)
        delay(delayDuration)
    }
}
