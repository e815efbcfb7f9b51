package n0

/** A suspending predicate of a value, with the caller's continuation second: kind 2 holds while the store is not closed. */
open class m(private val kind: Int, completion: Any?, unused: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        check(kind == 2) { "m kind $kind" }
        return value !is j0_2
    }
}
