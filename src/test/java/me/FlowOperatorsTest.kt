/*
 * Tests flow operators with hand-made sources and collectors. Source yields before each item, so
 * every operation suspends at least once, and Collected records values or throws a given failure.
 * Operators that take a continuation are called through suspendCoroutineUninterceptedOrReturn. It
 * passes the test coroutine's continuation and returns either the operator's direct result or the
 * value the operator later resumes with.
 */
package me

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowOperatorsTest {
    /** Emits [items], suspending before each, then fails with [failure] if given; counts what it emitted. */
    private class Source(val items: List<Any?>, val failure: Throwable? = null) : ColdFlow {
        var emitted = 0

        override suspend fun b(collector: Collector) {
            for (item in items) {
                // Yields before each item, so a consumer that stops after one value leaves the
                // later items unemitted.
                yield()
                // Counted before the emit, so emitted includes the item whose emit stops the flow;
                // first on ["a", "b", "c"] leaves it at 1.
                emitted++
                collector.emit(item)
            }
            // The failure comes after all items, so a collector has already taken every value when
            // it is thrown.
            if (failure != null) throw failure
        }
    }

    private class Collected(val fail: Throwable? = null) : Collector {
        val values = ArrayList<Any?>()

        override fun i(value: Any?, continuation: Continuation<*>): Any? {
            // Throws before recording, so a failing collector keeps no values.
            if (fail != null) throw fail
            values.add(value)
            // Returning Unit, not COROUTINE_SUSPENDED, tells the caller the emit finished without
            // suspending.
            return Unit
        }
    }

    @Test
    fun onEachRunsTheActionBeforeEachValueGoesOn() = runBlocking {
        val order = ArrayList<String>()
        val action: suspend (Any?) -> Unit = { order.add("action $it") }
        val collected = object : Collector {
            override fun i(value: Any?, continuation: Continuation<*>): Any? = order.add("collect $value")
        }
        OperatorFlow(Source(listOf(1, 2)), action, 5).b(collected)
        // Each action entry comes right before the collect of the same value, so the action runs
        // per value as it passes, not for all values up front.
        assertEquals(listOf("action 1", "collect 1", "action 2", "collect 2"), order)
    }

    @Test
    fun catchGivesBackTheFlowsFailureButRethrowsTheCollectors() = runBlocking {
        val upstream = IllegalStateException("upstream")
        val collected = Collected()
        // The upstream failure comes back as the result instead of being thrown, and the value
        // emitted before it was still collected.
        val caught = suspendCoroutineUninterceptedOrReturn<Any?> { FlowOperations.collectCatching(Source(listOf(1), upstream), collected, it) }
        assertSame(upstream, caught)
        assertEquals(listOf<Any?>(1), collected.values)
        // With no failure the operation completes with null.
        assertEquals(null, suspendCoroutineUninterceptedOrReturn<Any?> { FlowOperations.collectCatching(Source(listOf(1)), Collected(), it) })

        val downstream = IllegalArgumentException("downstream")
        val thrown = runCatching {
            // A failure thrown by the collector is not caught; it propagates out of the operation.
            suspendCoroutineUninterceptedOrReturn<Any?> { FlowOperations.collectCatching(Source(listOf(1)), Collected(downstream), it) }
        }.exceptionOrNull()
        assertSame(downstream, thrown)
    }

    @Test
    fun firstStopsTheFlowAfterOneValueAndFailsWhenThereIsNone() = runBlocking {
        val source = Source(listOf("a", "b", "c"))
        assertEquals("a", suspendCoroutineUninterceptedOrReturn<Any?> { FlowOperations.first(source, it) })
        // Only one item was emitted, so first stopped the source instead of draining it.
        assertEquals(1, source.emitted)
        assertThrows(NoSuchElementException::class.java) {
            // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking.
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FlowOperations.first(Source(emptyList()), it) } }
        }
        // Makes Unit the block's last value, so runBlocking and the test method return Unit, as
        // JUnit needs, instead of the Throwable assertThrows returns.
        Unit
    }

    @Test
    fun combineEmitsWhatTheTransformMakesOfTheLatestValues() = runBlocking {
        val join = object : ng.a_2 {
            // Joins the two latest values as text, so "x" and "y" give "xy".
            override fun f(first: Any?, second: Any?, continuation: Any?): Any? = "$first$second"
        }
        val collected = Collected()
        suspendCoroutineUninterceptedOrReturn<Any?> {
            ne.c_2.a(it, ArrayFactories.noArray, collected, TransformEmitLambda(join, null), arrayOf<ColdFlow>(Source(listOf("x")), Source(listOf("y"))))
        }
        // Each source emits one value, so there is one pair and the only value collected is "xy".
        assertEquals(listOf<Any?>("xy"), collected.values)
    }
}
