// Stand-in for the private ad SDK's entry object (the maker's separate ad library; not served).
// Written from the app's callers. No ad network: ads load at once (all at the start, one again
// when one closes or when one is asked for while none is loaded); an ad is ready while it is
// loaded, and a "ready" answer hands it to the showing that follows. A shown ad reports shown,
// completed (rewarded where a rewarded ad was asked for) and closed to the registered listeners on
// the main thread, so the app's own reward path runs. The SDK's server is the backend stand-in (at
// the base-URL setting): it tells the daily ad limit and credits the 3-cent reward.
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
import adconfig.RewardForNextAdResponse
import appinstall.AppInstallInfo
import com.applovin.mediation.ads.MaxAdView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.velvera.focusapp.shared.network.BaseUrl
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import reward.EarningAppConfig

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
    private var userId: String? = null
    private val loaded = HashSet<AdFormat>()
    private val gson = Gson()
    private val http by lazy { OkHttpClient() }

    /** The server's word on the daily ad limit, with the texts and other apps to show at it. */
    private class AdLimit(val adLimitReached: Boolean = false, val earningConfig: EarningAppConfig? = null)

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Starts the ad session; the stand-in has its ads at once, tells the listeners so and runs
     * [onInitialized]; the observers get the monetization config, with the earning config when
     * the server says the daily ad limit is reached.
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
        this.userId = userId
        initialized = true
        paused = false
        loaded.addAll(AdFormat.entries)
        onInitialized()
        ask("getAdLimit") { data ->
            val limit = gson.fromJson(data, AdLimit::class.java)
            adObservers.toList().forEach { it.getMonetizationConfig(AppInstallInfo(installReported, limit.earningConfig)) }
        }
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

    fun isInterstitialReady(): Boolean = ready(AdFormat.Static)

    fun isRewardReady(): Boolean = ready(AdFormat.Video)

    fun isFastLoadReady(): Boolean = initialized && !paused

    fun isInterstitialShowing(): Boolean = showing && current.getType() == AdFormat.Static

    fun currentAd(): CurrentAd = current

    fun showInterstitial() {
        show(AdFormat.Static, rewarded = false)
    }

    fun showReward() {
        show(AdFormat.Video, rewarded = true)
    }

    /**
     * The 3-cent reward is a rewarded ad; once it is closed the server credits it and the observers
     * get the balances after the credit, or, at the daily ad limit, the limit; then [onDone] runs.
     */
    fun show3CentReward(onDone: () -> Unit) {
        show(AdFormat.Video, rewarded = true) {
            ask("rewardForNextAd") { data ->
                val limit = gson.fromJson(data, AdLimit::class.java)
                adObservers.toList().forEach {
                    if (limit.adLimitReached) it.onAdLimitReached(limit.earningConfig ?: EarningAppConfig())
                    else it.onUpdateUserFromNextAdReward(gson.fromJson(data, RewardForNextAdResponse::class.java), null)
                }
                onDone()
            }
        }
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
            loaded.add(format)
            onClosed()
        }
    }

    /**
     * Ready while an ad of [format] is loaded; a ready answer hands the ad to the showing that
     * follows. Asked while none is loaded, one loads and is there for the next ask.
     */
    private fun ready(format: AdFormat): Boolean {
        if (!initialized) return false
        if (loaded.remove(format)) return true
        post { loaded.add(format) }
        return false
    }

    /** Asks the SDK's server for the user's [path]; its answer's data goes to [onData] on the main thread. */
    private fun ask(path: String, onData: (JsonElement) -> Unit) {
        val body = gson.toJson(mapOf("userId" to userId)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(BaseUrl.of("https://ads.example/") + path).post(body).build()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val data = response.use { JsonParser.parseString(it.body?.string() ?: "{}").asJsonObject.get("data") }
                if (data != null && data.isJsonObject) post { onData(data) }
            }
        })
    }

    private fun post(action: () -> Unit) {
        handler.post(action)
    }
}
