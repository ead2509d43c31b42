// Stand-in for the private ad SDK's app-install info (the maker's separate ad library; not served).
// Written from the app's callers: whether the promoted app is installed, and the earning config
// that the SDK hands over when the daily earning limit applies.
package appinstall

import reward.EarningAppConfig

class AppInstallInfo(
    private val appInstalled: Boolean,
    val earningConfig: EarningAppConfig? = null
) {
    fun isAppInstalled(): Boolean = appInstalled
}
