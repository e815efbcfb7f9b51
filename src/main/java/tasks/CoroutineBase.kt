@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * Hand-written suspend lambda, run by Kotlin's own machinery as its SuspendLambda is: [create]
 * takes the completion first, and each subclass writes invokeSuspend itself.
 */
abstract class CoroutineBase(@JvmField val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), SuspendFunction {
    /** A fresh instance of this lambda for one call, bound to the value it receives. */
    abstract fun create(completion: Continuation<*>, value: Any?): Continuation<*>

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion, value) as Continuation<Unit>
}
