// Stand-in for the invite-friends library's connectivity check (the maker's separate library; not served).
package com.velvera.invitefriends.utility

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reports CONNECTED when the active network has internet capability; lacking capabilities,
 * activeNetworkInfo decides.
 */
object InviteNetworkManager {
    enum class NetworkStatus { CONNECTED, DISCONNECTED }

    fun status(context: Context): NetworkStatus {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkStatus.DISCONNECTED
        val network = manager.activeNetwork
        val capabilities = network?.let { manager.getNetworkCapabilities(it) }
        @Suppress("DEPRECATION")
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (manager.activeNetworkInfo?.isConnected == true)
        return if (connected) NetworkStatus.CONNECTED else NetworkStatus.DISCONNECTED
    }
}
