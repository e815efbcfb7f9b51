package n0

/** A state of a data store's cached value, with the [version] it was read at. */
abstract class r0_2(@JvmField val version: Int)

/** The value [b] (with its [hash]) as read. */
class d_2(@JvmField val b: Any?, @JvmField val hash: Int, version: Int) : r0_2(version)

/** Nothing read yet. */
object s0 : r0_2(-1)

/** Reading failed with [b]; the next collection reads again. */
class l0_2(@JvmField val b: Throwable, version: Int) : r0_2(version)

/** The store is closed, with [b] as the cause. */
class j0_2(@JvmField val b: Throwable) : r0_2(Int.MAX_VALUE)

/** An update to run on the store: [transform] of the value, answered through [ack]. */
class k0_2(
    @JvmField val transform: Function2<Any?, Any?, Any?>,
    @JvmField val ack: kotlinx.coroutines.CompletableDeferred<Any?>,
    @JvmField val lastState: r0_2,
    @JvmField val context: kotlin.coroutines.CoroutineContext,
)
