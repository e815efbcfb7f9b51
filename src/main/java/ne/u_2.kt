package ne

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/** Hands values on to [collector] while the collecting coroutine, of [context], is active. */
class u_2(@JvmField val collector: me.Collector, @JvmField val context: CoroutineContext) : me.Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? {
        context.ensureActive()
        return collector.i(value, continuation)
    }

    /** Ends the use of this collector; it holds nothing between values, so there is nothing to free. */
    fun n() {
    }
}
