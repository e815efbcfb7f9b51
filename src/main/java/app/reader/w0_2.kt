package app.reader

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

/**
 * Holds a call's channel result ([t]) with its plugin ([s]). Kind 2 is the network-constraint
 * listener: each state cancels the timeout job [t] and is sent on the channel [s].
 */
class w0_2(@JvmField val t: Any?, @JvmField val s: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        check(kind == 2) { "w0_2 kind $kind is no function" }
        (t as Job).cancel(null)
        (s as SendChannel<Any?>).trySend(state)
        return Unit
    }
}
