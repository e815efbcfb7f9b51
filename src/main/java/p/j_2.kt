package p

/**
 * Completes one future ([b]) from a callback, once: [a] with a value, [b] with an error. [d]
 * records that an outcome was attempted; the references are dropped once the future is set.
 */
class j_2 {
    /** A tag that names the operation, for debugging. */
    @JvmField
    var a: Any? = null

    @JvmField
    var b: n_2? = null

    /** Completed when the future is cancelled. */
    @JvmField
    var c: n_2? = null

    @JvmField
    var d = false

    fun a(value: Any?): Boolean {
        d = true
        val future = b
        val set = future != null && future.s.complete(value)
        if (set) clear()
        return set
    }

    fun b(error: Throwable): Boolean {
        d = true
        val future = b
        val set = future != null && future.s.completeExceptionally(error)
        if (set) clear()
        return set
    }

    private fun clear() {
        a = null
        b = null
        c = null
    }
}
