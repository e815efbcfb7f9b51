package me

import kotlin.coroutines.Continuation

/** A collector that fails with [e] on any value. */
class j0_2(@JvmField val e: Throwable) : h_2 {
    override fun i(value: Any?, continuation: Continuation<*>): Any? = throw e
}
