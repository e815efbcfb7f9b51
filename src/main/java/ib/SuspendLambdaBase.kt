@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package ib

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * Hand-written suspend lambda, run by Kotlin's own machinery as its SuspendLambda is (a
 * ContinuationImpl and a SuspendFunction; each subclass names its own Function type, raw in Java):
 * create is [j] and invokeSuspend is [m], which takes the raw result.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), SuspendFunction {
    /** A fresh instance of this lambda for one call, bound to the value it receives. */
    abstract fun j(completion: Continuation<*>, value: Any?): Continuation<*>

    /** Runs the lambda's body with the result it was waiting for. */
    abstract fun m(result: Any?): Any?

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        j(completion, value) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = m(result.value)
}
