@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * Hand-written suspend lambda, run by Kotlin's own machinery as its SuspendLambda is (a
 * ContinuationImpl and a SuspendFunction; each subclass names its own Function type, raw in Java),
 * whose create takes the completion first; subclasses give invokeSuspend its body.
 */
abstract class CoroutineBase(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), SuspendFunction {
    /** A fresh instance of this lambda for one call, bound to the value it receives. */
    abstract fun create(completion: Continuation<*>, value: Any?): Continuation<*>

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion, value) as Continuation<Unit>
}
