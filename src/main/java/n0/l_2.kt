package n0

/**
 * A suspending action on a collector, with the caller's continuation second. Kind 0 counts a new
 * collector of [store]'s data; kind 2 reads its current state.
 */
open class l_2(private val store: z_2?, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, continuation: Any?): Any? = when (kind) {
        0 -> {
            store!!.collectors.incrementAndGet()
            Unit
        }
        2 -> store!!.y.e()
        else -> error("l_2 kind $kind")
    }
}
