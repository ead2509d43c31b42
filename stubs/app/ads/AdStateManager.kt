// Stand-in for the private ad SDK's entry object (the maker's separate ad library; not served).
// Written from the app's callers. No ad network: every ad "loads" at once; a shown ad reports
// shown, completed (rewarded where a rewarded ad was asked for) and closed to the registered
// listeners on the main thread, so the app's own reward path runs.
package app.ads

import adcore.AdListener
import adcore.AdProvider
import admodel.AdFormat
import admodel.AdResult
import adsdk.AdEventListener
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import appinstall.AppInstallInfo
import com.applovin.mediation.ads.MaxAdView

object AdStateManager {

    /** The ad currently (or last) shown. */
    class CurrentAd(private val format: AdFormat) {
        fun getType(): AdFormat = format
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val adListeners = LinkedHashSet<AdListener>()
    private val adObservers = LinkedHashSet<AdEventListener>()

    /** Activities registered for the fast-load (cyclic) ads. */
    val activities = LinkedHashSet<Activity>()

    private var application: Application? = null
    private var initialized = false
    private var paused = false
    private var showing = false
    private var current = CurrentAd(AdFormat.Static)
    private var lastResult: AdResult? = null
    private var packageName: String? = null
    private var installReported = false

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Starts the ad session; the stand-in has its ads at once, tells the listeners so and runs
     * [onInitialized].
     */
    fun initAds(
        locale: String?,
        userId: String?,
        packageName: String?,
        versionName: String?,
        activity: Activity,
        testMode: Boolean,
        interstitialUnit: Any?,
        rewardedUnit: Any?,
        bannerUnit: Any?,
        appInstallUnit: Any?,
        onInitialized: () -> Unit,
        cyclicAds: Boolean,
        fastLoad: Boolean,
        extras: Any?,
        bannerView: ViewGroup?,
        debug: Boolean
    ) {
        this.packageName = packageName
        initialized = true
        paused = false
        onInitialized()
        post {
            adListeners.toList().forEach {
                it.onAdLoaded()
                it.onAllAdsLoaded()
                it.onThreeAdsLoaded()
            }
        }
    }

    /** Banner request: the banner view stays as the app laid it out; nothing is fetched. */
    fun requestAd(activity: Activity, bannerAd: MaxAdView?, onRequested: () -> Unit) {
        onRequested()
        post { adListeners.toList().forEach { it.onFairBidBannerLoad() } }
    }

    fun getObservers(): Set<AdEventListener> = adObservers

    fun addAdListener(listener: AdListener) {
        adListeners.add(listener)
    }

    fun removeAdListener(listener: AdListener) {
        adListeners.remove(listener)
    }

    fun addAdObserver(observer: AdEventListener) {
        adObservers.add(observer)
    }

    fun removeAdObserver(observer: AdEventListener) {
        adObservers.remove(observer)
    }

    /** Offers come from the offerwall library; this SDK has none to tell the activity of. */
    fun addOfferListener(activity: Activity) {
    }

    fun registerActivity(activity: Activity) {
        activities.add(activity)
    }

    fun isInterstitialReady(): Boolean = application != null && !showing

    fun isRewardReady(): Boolean = application != null && !showing

    fun isFastLoadReady(): Boolean = initialized && !paused

    fun isInterstitialShowing(): Boolean = showing && current.getType() == AdFormat.Static

    fun currentAd(): CurrentAd = current

    fun showInterstitial() {
        show(AdFormat.Static, rewarded = false)
    }

    fun showReward() {
        show(AdFormat.Video, rewarded = true)
    }

    /** The 3-cent reward is a rewarded ad; [onDone] runs once it is closed. */
    fun show3CentReward(onDone: () -> Unit) {
        show(AdFormat.Video, rewarded = true, onClosed = onDone)
    }

    /**
     * The app-install ad: shown, then the promoted app counts as downloaded (the stand-in
     * promotes the host app itself), then closed.
     */
    fun showAppInstallAd() {
        if (showing) return
        showing = true
        current = CurrentAd(AdFormat.Static)
        post {
            adListeners.toList().forEach { it.onAdShown() }
            val pkName = packageName ?: application?.packageName
            installReported = true
            adObservers.toList().forEach { it.onCallApiNewAppIsDownloadedCycleAds({}, pkName) }
            lastResult = AdResult(AdFormat.Static, completed = true, rewarded = false)
            showing = false
            adListeners.toList().forEach { it.onAdClosed() }
        }
    }

    /** Hands over the result of the last shown ad (null when none was shown). */
    fun requestAdResult(onResult: (AdResult?) -> Unit) {
        onResult(lastResult)
    }

    /** Stops the fast-load (cyclic) ads until the next initAds. */
    fun pauseAds() {
        paused = true
    }

    /** No app-install offer is known until an app-install ad has run. */
    fun appInstallInfo(): AppInstallInfo? = if (installReported) AppInstallInfo(true) else null

    private fun show(format: AdFormat, rewarded: Boolean, onClosed: () -> Unit = {}) {
        if (application == null || showing) {
            post { adListeners.toList().forEach { it.onAdFailed(AdProvider.Local) } }
            return
        }
        showing = true
        current = CurrentAd(format)
        post {
            adListeners.toList().forEach { it.onAdShown() }
            lastResult = AdResult(format, completed = true, rewarded = rewarded)
            showing = false
            if (rewarded) {
                adListeners.toList().forEach { it.onRewarded() }
            } else {
                adListeners.toList().forEach { it.onInterstitialAdHidden() }
            }
            adListeners.toList().forEach { it.onAdClosed() }
            onClosed()
        }
    }

    private fun post(action: () -> Unit) {
        handler.post(action)
    }
}
