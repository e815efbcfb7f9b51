@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Flow operations written as suspending functions with an explicit continuation; each keeps its
 * state in its own frame (CatchingCollectContinuation, FirstMatchingContinuation, FirstContinuation), which calls it again when it resumes.
 */
object FlowOperations {
    private val NO_VALUE = Any()

    /** Runs [action] with [collector] and [cause]; a failure of the action keeps [cause] as suppressed. */
    @JvmStatic
    fun invokeSafely(collector: Collector, action: n0.n_2, cause: Throwable?, continuation: Continuation<*>): Any? = runWith(continuation) {
        try {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { action.f(collector, cause, it) }
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }

    /**
     * Collects [flow] into [collector]; gives null when it completes, or the exception the flow
     * failed with. A failure of the collector itself, or of the cancelled coroutine, is rethrown.
     */
    @JvmStatic
    fun collectCatching(flow: ColdFlow?, collector: Collector?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is CatchingCollectContinuation && continuation.w and Int.MIN_VALUE != 0) {
            continuation.w -= Int.MIN_VALUE
            continuation
        } else {
            CatchingCollectContinuation(continuation)
        }
        val result = frame.v
        when (frame.w) {
            0 -> {
                results.ResultUtils.throwOnFailure(result)
                val fromDownstream = Ref.ObjectRef<Any?>()
                frame.u = fromDownstream
                frame.w = 1
                try {
                    if (flow!!.collectWith(CatchingCollector(collector!!, fromDownstream), frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    return caught(e, fromDownstream, frame.context)
                }
            }
            1 -> if (result is Result.Failure) return caught(result.exception, frame.u!!, frame.context)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

    /** The first value of [flow] that [predicate] accepts; fails when there is none. */
    @JvmStatic
    fun firstMatching(flow: ColdFlow?, predicate: Function2<Any?, Continuation<*>, Any?>?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is FirstMatchingContinuation && continuation.x and Int.MIN_VALUE != 0) {
            continuation.x -= Int.MIN_VALUE
            continuation
        } else {
            FirstMatchingContinuation(continuation)
        }
        when (frame.x) {
            0 -> {
                results.ResultUtils.throwOnFailure(frame.w)
                val found = Ref.ObjectRef<Any?>()
                found.element = NO_VALUE
                val collector = g5.j_2(found, predicate, 3)
                frame.u = found
                frame.v = collector
                frame.x = 1
                try {
                    if (flow!!.collectWith(collector, frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: ne.AbortFlowException) {
                    if (e.r !== collector) throw e
                }
            }
            1 -> {
                val result = frame.w
                if (result is Result.Failure) {
                    val e = result.exception
                    if (e !is ne.AbortFlowException || e.r !== frame.v) throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val value = frame.u!!.element
        if (value === NO_VALUE) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        return value
    }

    /** The first value of [flow]; fails when the flow is empty. */
    @JvmStatic
    fun first(flow: ColdFlow?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is FirstContinuation && continuation.x and Int.MIN_VALUE != 0) {
            continuation.x -= Int.MIN_VALUE
            continuation
        } else {
            FirstContinuation(continuation)
        }
        when (frame.x) {
            0 -> {
                results.ResultUtils.throwOnFailure(frame.w)
                val found = Ref.ObjectRef<Any?>()
                found.element = NO_VALUE
                val collector = androidx.lifecycle.FirstValueCollector(found)
                frame.u = found
                frame.v = collector
                frame.x = 1
                try {
                    if (flow!!.collectWith(collector, frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (e: ne.AbortFlowException) {
                    if (e.r !== collector) throw e
                }
            }
            1 -> {
                val result = frame.w
                if (result is Result.Failure) {
                    val e = result.exception
                    if (e !is ne.AbortFlowException || e.r !== frame.v) throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val value = frame.u!!.element
        if (value === NO_VALUE) throw NoSuchElementException("Expected at least one element")
        return value
    }

    /** [flow] without values equal to the one just before them. */
    @JvmStatic
    fun distinctUntilChanged(flow: ColdFlow): ColdFlow = distinctUntilChangedBy(flow) { it }

    /** A read-only view of [flow]. */
    @JvmStatic
    fun <T> readonly(flow: kotlinx.coroutines.flow.StateFlow<T>): ReadonlyState<T> = ReadonlyState(flow)

    /** [flow] without values whose key from [key] equals that of the value just before them. */
    @JvmStatic
    fun distinctUntilChangedBy(flow: ColdFlow, key: (Any?) -> Any?): ColdFlow = object : ColdFlow {
        override suspend fun b(x: Collector) {
            var previous: Any? = NO_VALUE
            flow.b(object : Collector {
                override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) {
                    val current = key(value)
                    if (previous === NO_VALUE || previous != current) {
                        previous = current
                        x.emit(value)
                    }
                    Unit
                }
            })
        }
    }

    /** Emits every value of [flow] to [collector]. */
    @JvmStatic
    fun emitAll(collector: Collector, flow: ColdFlow, continuation: Continuation<*>): Any? = flow.collectWith(collector, continuation)

    /** Emits every value received from [channel] to [collector]; with [consume] the channel is cancelled afterwards. */
    @JvmStatic
    fun emitAllFromChannel(collector: Collector, channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>, consume: Boolean, continuation: Continuation<*>): Any? =
        runWith(continuation) {
            try {
                for (value in channel) collector.emit(value)
            } finally {
                if (consume) channel.cancel(null)
            }
        }

    /** Collects [flow] in a new coroutine of [scope]; gives its job. */
    @JvmStatic
    fun launchIn(flow: ColdFlow, scope: kotlinx.coroutines.CoroutineScope): Job = scope.launch {
        flow.b(object : Collector {
            override fun i(value: Any?, continuation: Continuation<*>): Any? = Unit
        })
    }

    /** A failure of the collector, or the cancellation of the collecting coroutine, is rethrown; any other is given back. */
    private fun caught(e: Throwable, fromDownstream: Ref.ObjectRef<Any?>, context: CoroutineContext): Throwable {
        val cancelled = context[Job]?.isCancelled == true
        if (e === fromDownstream.element || (cancelled && e is CancellationException)) throw e
        return e
    }

    /** Hands values on to [downstream], and records a failure of it in [failure]. */
    private class CatchingCollector(private val downstream: Collector, private val failure: Ref.ObjectRef<Any?>) : Collector {
        override fun i(value: Any?, continuation: Continuation<*>): Any? = runWith(continuation) {
            try {
                downstream.emit(value)
            } catch (e: Throwable) {
                failure.element = e
                throw e
            }
        }
    }
}

/** A read-only view of a state flow: [r] is the flow it shows. */
class ReadonlyState<T>(@JvmField val r: kotlinx.coroutines.flow.StateFlow<T>)
