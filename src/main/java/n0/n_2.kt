package n0

/** A suspending action on a collector and a failure cause, with the caller's continuation third: a collector of [store]'s data is done. */
open class n_2(private val store: z_2, completion: Any?) : qb.n_2 {
    override fun f(first: Any?, second: Any?, continuation: Any?): Any? {
        store.collectors.decrementAndGet()
        return Unit
    }
}
