/*
 * Publishes whether the device has a default network as a StateFlow of Booleans. The constructor
 * registers a callback with ConnectivityManager. That callback sets the flow to true when a
 * default network becomes available and false when it is lost.
 */
package app.content

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStateMonitor(context: Context) {
    /**
     * Starts false, so the value is offline until the first onAvailable callback arrives.
     */
    private val _online = MutableStateFlow(false)
    val online: MutableStateFlow<Boolean> = _online
    init {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Track whether a default network is available
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _online.value = true
            }

            override fun onLost(network: Network) {
                _online.value = false
            }
        })
    }
}
