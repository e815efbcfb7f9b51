@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The base of a hand-written suspend lambda: [invokeSuspend] is its state machine, taking the raw
 * result it resumes with, and [create] makes a fresh copy bound to a completion. Suspending calls
 * are handed [frame], a continuation of Kotlin's own machinery, so that resuming is dispatched
 * and runs [invokeSuspend] again, and the completion gets the end result.
 */
abstract class CoroutineBase(
    @JvmField val arity: Int,
    completion: Continuation<Any?>?,
) : Continuation<Any?> {
    @JvmField
    val frame: Continuation<Any?> = Frame(this, completion)

    override val context: CoroutineContext
        get() = frame.context

    override fun resumeWith(result: Result<Any?>) = frame.resumeWith(result)

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>?, param: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    private class Frame(private val owner: CoroutineBase, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = owner.invokeSuspend(result.value)
    }
}
