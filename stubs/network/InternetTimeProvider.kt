// Stand-in for the monetization library's network-time source (the maker's separate library; not
// served). With no time server here, the network time is the backend's: the time stamp the app
// hands the libraries (TimeStampManager's backend stamp, taken from the version check) moved on by
// the device time passed since (its completion stamp). Before the first check it knows none.
package network

import com.velvera.focusapp.shared.network.security.TimeStampManager

object InternetTimeProvider {
    fun get(): Long? {
        val backendTimeStamp = TimeStampManager.backendTimeStamp ?: return null
        val completedTimeStamp = TimeStampManager.completedTimeStamp ?: return null
        return backendTimeStamp + (System.currentTimeMillis() - completedTimeStamp)
    }
}
