@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package me

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [FlowOperations.firstMatching]. */
class FirstMatchingContinuation(
    d: Continuation<Any?>?,
) : ContinuationImpl(d) {
    @JvmField
    var u: Ref.ObjectRef<Any?>? = null

    @JvmField
    var v: g5.j_2? = null

    @JvmField
    var w: Any? = null

    @JvmField
    var x = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw result value; the resumed function checks it for failure.
        w = result.value
        // The sign bit of the label marks this frame as being resumed, so FlowOperations.firstMatching continues from it
        // rather than starting over.
        x = x or Int.MIN_VALUE
        return FlowOperations.firstMatching(null, null, this)
    }
}
