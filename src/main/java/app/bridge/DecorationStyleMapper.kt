package app.bridge

import kotlin.coroutines.Continuation

/**
 * A collector that maps each value of a flow before handing it on to [collector] (ResultContinuation
 * resumes it). Kind 0 runs the query [second] on the database [first] each time the tables it
 * watches change; kind 4 reads the preference [first] of each new set of preferences, or the
 * default [second] holds when it is not set.
 */
class DecorationStyleMapper(
    private val collector: me.Collector,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : me.Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? {
        val mapped = when (kind) {
            0 -> (second as k5.r_2).query(first as y3.q_2)
            else -> (value as androidx.datastore.preferences.core.Preferences)[first as androidx.datastore.preferences.core.Preferences.Key<Any>]
                ?: (second as xa.x_2).value
        }
        return collector.i(mapped, continuation)
    }
}
