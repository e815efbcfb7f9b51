package n0

import app.sync.SyncHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A data store: it works in the scope [t], keeps its cached state in [y] and runs updates one at
 * a time through the actor [C]; [collectors] counts the flows collecting its data.
 */
class z_2(@JvmField val t: CoroutineScope, @JvmField val y: Cache, @JvmField val C: SyncHolder) {
    @JvmField
    val collectors = AtomicInteger()

    /** The cached state, which also tells the version it was read at. */
    fun g(): Cache = y

    /** The cached state: [r] as a flow, [e] its current value, [a] the version it was read at. */
    class Cache(@JvmField val r: MutableStateFlow<Any?> = MutableStateFlow(s0)) {
        fun e(): r0_2 = r.value as r0_2

        fun a(): Int = e().version
    }

    companion object {
        /** The state of [store]'s data as read now: the cached state, whose reads the store keeps up. */
        @JvmStatic
        suspend fun f(store: z_2, requireLock: Boolean): r0_2 = store.y.e()
    }
}
