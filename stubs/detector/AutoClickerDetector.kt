/*
 * Stand-in for the auto-clicker detector SDK (package `detector`), which can't be had. Written from
 * SocialLoginActivity's calls only: it tells whether an auto-clicker app is installed on the device
 * (an installed package whose name says so) and gives the device's advertising id for it.
 */
package detector

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AutoClickerDetector {

    /** What the detector found: the advertising id of the device the clicker runs on. */
    class ClickerInfo(val id: String?)

    private fun application(): Context? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull()

    private fun clickerPackages(context: Context): List<String> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }
            .filter { name -> name.contains("autoclick", ignoreCase = true) || name.contains("auto.click", ignoreCase = true) }

    fun checkAutoClickerInstalled(callback: (Boolean) -> Unit) {
        val context = application()
        callback(context != null && clickerPackages(context).isNotEmpty())
    }

    suspend fun detectAutoClicker(activity: Activity, callback: (ClickerInfo?) -> Unit) {
        if (clickerPackages(activity).isEmpty()) return callback(null)
        val adId = withContext(Dispatchers.IO) {
            runCatching { AdvertisingIdClient.getAdvertisingIdInfo(activity).id }.getOrNull()
        }
        callback(ClickerInfo(adId))
    }
}
