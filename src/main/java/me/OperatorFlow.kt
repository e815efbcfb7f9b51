package me

import app.reader2.CombinedFlow
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.media2.ReadingStateCombiner

/**
 * Flow whose collection depends on [r]; [s] and [t] hold the upstream flows
 * and the functions each variant works with.
 */
class OperatorFlow(
    @JvmField val s: Any?,
    @JvmField val t: Any?,
    @JvmField val r: Int,
) : ColdFlow {

    /**
     * r picks the variant, and each branch casts s and t to the types that variant expects.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun b(x: Collector) {
        when (r) {
            0 -> {
                // Runs the action once the upstream is done, also when it failed.
                val action = t as n0.n_2
                try {
                    (s as CombinedFlow).b(x)
                } catch (e: Throwable) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        FlowOperations.invokeSafely(ThrowingCollector(e), action, e, cont)
                    }
                    // The failure is rethrown after the action runs, so the action cannot swallow
                    // it.
                    throw e
                }
                val collector = ne.u_2(x, coroutineContext)
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        action.f(collector, null, cont)
                    }
                } finally {
                    // Released in finally, so the collector is freed even when the action throws.
                    collector.n()
                }
            }
            1 -> {
                // Runs the action on a checked collector before collecting the upstream.
                val collector = ne.u_2(x, coroutineContext)
                try {
                    val action = s as n0.l_2
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        action.invoke(collector, cont)
                    }
                } finally {
                    // The collector is released before the upstream starts, so it only serves the
                    // action.
                    collector.n()
                }
                (t as ColdFlow).b(x)
            }
            2 -> {
                // Collects the upstream again for as long as the predicate accepts the failure.
                var attempt = 0L
                var shouldRetry: Boolean
                do {
                    // Reset on every pass; a null cause from FlowOperations.collectCatching means the upstream completed,
                    // which ends the loop.
                    shouldRetry = false
                    val upstream = s as a4.l_2
                    val cause = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        FlowOperations.collectCatching(upstream, x, cont)
                    } as Throwable?
                    if (cause != null) {
                        t as d5.m
                        // The predicate runs as a fresh lambda instance.
                        val retry = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                            val predicate = d5.m(4, cont)
                            predicate.w = cause
                            // attempt counts earlier retries: the first failure passes 0, and
                            // after one accepted retry the next failure passes 1.
                            predicate.x = attempt
                            predicate.resume(Unit)
                        }
                        if (!(retry as Boolean)) {
                            // A failure the predicate rejects propagates unchanged.
                            throw cause
                        }
                        attempt++
                        shouldRetry = true
                    }
                } while (shouldRetry)
            }
            3 -> {
                // A new state is made on each collection, so repeated collections never share it.
                val state = rb.q_2()
                (s as OperatorFlow).b(a4.k_2(state, x, t as a4.y_2))
            }
            4 -> {
                // Stops collecting without error when the own collector aborts the flow.
                val upstream = s as OperatorFlow
                val collector = g5.j_2(t as n0.m, x, 2)
                try {
                    upstream.b(collector)
                } catch (e: ne.AbortFlowException) {
                    // Identity check: an abort raised by any other collector is not absorbed and
                    // is rethrown.
                    if (e.r !== collector) {
                        throw e
                    }
                    je.CoroutineBuilders.ensureActive(coroutineContext)
                }
            }
            5 -> (s as ColdFlow).b(g5.j_2(x, t, 4))
            6 -> {
                val flows = s as Array<ColdFlow>
                // This is the TransformEmitLambda variant that reads five values from each array.
                val transform = TransformEmitLambda(null, t as ReadingStateCombiner)
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    ne.c_2.a(cont, ArrayFactories.noArray, x, transform, flows)
                }
            }
            else -> (s as ColdFlow).b(g5.j_2(x, t as Function1<*, *>, 5))
        }
    }
}
