/*
 * A no-argument function that, when called, writes a debug log line and then unregisters a network
 * callback from the ConnectivityManager.
 */
package ag

import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref

/** Kind 1 unregisters a network callback, when its registration went through. */
class e_2(
    private val registered: Ref.BooleanRef,
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Unregistering a callback that was never registered makes ConnectivityManager throw, so
        // the flag guards the call.
        if (registered.element) {
            c5.Logger.get().debug(g5.k_2.a, "NetworkRequestConstraintController unregister callback")
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
