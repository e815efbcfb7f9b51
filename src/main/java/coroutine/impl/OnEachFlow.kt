package coroutine.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [flow] with [action] run on each value before it is passed on (onEach; kind 5). */
class OnEachFlow(
    private val flow: Flow<Any?>,
    private val action: suspend (Any?) -> Unit,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
