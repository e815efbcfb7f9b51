@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package me

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [FlowOperations.collectCatching]. */
class CatchingCollectContinuation(
    d: Continuation<Any?>?,
) : ContinuationImpl(d) {
    @JvmField
    var u: Ref.ObjectRef<Any?>? = null

    @JvmField
    var v: Any? = null

    @JvmField
    var w = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw result value; the resumed function checks it for failure.
        v = result.value
        // The sign bit of the label marks this frame as being resumed, so FlowOperations.collectCatching continues from it
        // rather than starting over.
        w = w or Int.MIN_VALUE
        return FlowOperations.collectCatching(null, null, this)
    }
}
