package w9

import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.sample
import me.emit

/** Flow helpers of the audio navigator's listeners. */
object k_2 {
    /** The latest value of [flow] once every [period] (kotlinx's sample), as a flow of the tree's form. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun i(flow: Flow<Any?>, period: Duration): me.ColdFlow = object : me.ColdFlow {
        override suspend fun b(x: me.Collector) {
            flow.sample(period).collect { x.emit(it) }
        }
    }
}
