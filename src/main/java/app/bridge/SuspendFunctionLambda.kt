package app.bridge

/**
 * Suspending functions by kind, called with the caller's continuation second. Kind 11 is a data
 * store's predicate: a read value no newer than the state [first] is skipped. Kind 18 builds the
 * share intent of the sharer [first] for the call's arguments [second]. Kind 20 hands the
 * external link [second] to the reader view [first], for Flutter to open.
 */
class SuspendFunctionLambda(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : a4.y_2 {
    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    override fun invoke(value: Any?, continuation: Any?): Any? = when (kind) {
        11 -> value is n0.d_2 && value.version <= (first as n0.r0_2).version
        18 -> (first as d5.a0_2).intentFor(second as Map<*, *>)
        20 -> app.media2.BaseReaderView.externalLinks.tryEmit(second.toString()).let { Unit }
        else -> error("SuspendFunctionLambda kind $kind")
    }
}
