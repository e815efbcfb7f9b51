package g5

import android.net.ConnectivityManager
import android.net.NetworkRequest

/** Registers network callbacks for constraint tracking (API 30 and later). */
object h_2 {
    /** Registers [onState] for [request]; gives the action that unregisters it. */
    @JvmStatic
    fun a(connectivityManager: ConnectivityManager, request: NetworkRequest, onState: (Any?) -> Any?): () -> Unit {
        val callback = d_2(onState)
        connectivityManager.registerNetworkCallback(request, callback)
        return { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
