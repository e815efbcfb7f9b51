package app.bridge

/**
 * Suspending functions by kind, called with the caller's continuation second. Kind 11 is a data
 * store's predicate: a read value no newer than the state [first] is skipped.
 */
class y_2(private val first: Any?, completion: Any?, private val kind: Int) : a4.y_2 {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        check(kind == 11) { "y_2 kind $kind" }
        val current = first as n0.r0_2
        return value is n0.d_2 && value.version <= current.version
    }
}
