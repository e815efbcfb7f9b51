package app.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Coroutine bodies by kind. Kind 22 runs a data store's actor ([first]). Kind 13 is the network
 * constraint's timeout: when no network state came within the tracker's timeout, the constraint
 * counts as unmet (7) and the channel closes.
 */
class CoroutineBodyLambda(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 22) {
            // A data store's actor: the messages queued so far are handled in order, one at a time.
            val actor = first as app.sync.SyncHolder
            val remaining = (actor.u as a6.a_2).r as java.util.concurrent.atomic.AtomicInteger
            val consume = actor.secondary as suspend (Any?) -> Any?
            do {
                scope.ensureActive()
                consume((actor.t as kotlinx.coroutines.channels.ReceiveChannel<Any?>).receive())
            } while (remaining.decrementAndGet() != 0)
            return Unit
        }
        check(kind == 13) { "CoroutineBodyLambda kind $kind" }
        val tracker = first as g5.e_2
        val channel = second as ProducerScope<Any?>
        delay(tracker.b)
        c5.Logger.get().debug(g5.k_2.a, "NetworkRequestConstraintController got no network state within " + tracker.b + " ms: constraints not met")
        channel.trySend(g5.b_2(7))
        channel.close(null)
        return Unit
    }
}
