/*
 * A Flow that, on each collect, routes its source by caseIndex: a ReaderState flow mapped to the
 * pending-or-current locator, a list of the latest values combined from several flows, a flow
 * built from a block, or a DataStore State flow unwrapped to its data.
 */
package app.reader2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

class TransformFlow(private val caseIndex: Int, private val source: Any) : Flow<Any?> {

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(2, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> (source as Flow<Any?>).collect(MappingCollector(collector, 1))

            1 -> {
                val flows = source as Array<Flow<Any?>>
                combineTransform(*flows) { values -> emit(values.toList()) }.collect(collector)
            }

            2 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)

            else -> (source as Flow<Any?>).collect(MappingCollector(collector, 2))
        }
    }
}
