package y3

/** A holder of the invalidation tracker [tracker]; [f] refreshes it. */
class d0_2(@JvmField val tracker: f_2) {
    fun f() = tracker.a()
}
