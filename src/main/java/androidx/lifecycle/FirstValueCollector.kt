package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Keeps the first value it gets in [found], then aborts the flow. */
class FirstValueCollector(@JvmField val found: Ref.ObjectRef<Any?>) : me.Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? {
        found.element = value
        throw ne.AbortFlowException(this)
    }
}
