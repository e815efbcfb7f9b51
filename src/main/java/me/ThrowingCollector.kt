package me

import kotlin.coroutines.Continuation

/** A collector that fails with [e] on any value. */
class ThrowingCollector(@JvmField val e: Throwable) : Collector {
    override fun i(value: Any?, continuation: Continuation<*>): Any? = throw e
}
