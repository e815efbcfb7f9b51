package g5

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Tells [onState] the constraint is met while a network is available, and unmet (7) when it is lost. */
class d_2(private val onState: (Any?) -> Any?) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        onState(MET)
    }

    override fun onLost(network: Network) {
        onState(b_2(7))
    }

    companion object {
        /** The state of constraints that are met. */
        @JvmField
        val MET = Any()
    }
}
