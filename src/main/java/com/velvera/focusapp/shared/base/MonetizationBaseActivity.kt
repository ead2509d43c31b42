/*
 * Base activity that connects an ad library, an offer wall and a reward view model to every screen
 * that extends it. The first call to setContentView initializes the library and registers this
 * activity with AdStateManager as both listener and observer. That same call starts collecting the
 * view model's UI state. Ads are requested through triggerGeneralAds, which records adRequestType;
 * the ad callbacks read that field to decide whether to request a server reward through the view
 * model or only notify observers, and then reset it to TRIGGER_GENERAL. A timer-driven auto-ad
 * loop (loadAutoAds, checkBestAds, tryToShowAd) polls ad state, while a single app-wide job in
 * Controller.forceRewardJob requests a forced reward after a configured delay. Balance changes
 * from the offer wall and from reward responses are written back to the stored user in
 * AppSettings.
 */
package com.velvera.focusapp.shared.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.LayoutAdsContainerBinding
import com.velvera.focusapp.shared.extension.forceRestart
import com.velvera.focusapp.shared.extension.isAdPlaying
import com.velvera.focusapp.shared.extension.showCustomDialog
import com.velvera.focusapp.shared.extension.showToast
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.timer.service.FloatingViewService
import com.velvera.focusapp.ui.dialog.DialogAppInstallOpen
import com.velvera.focusapp.ui.useronboarding.MonetizationViewModel
import com.velvera.focusapp.ui.useronboarding.model.EarnCoins
import com.velvera.focusapp.utility.AppUtil
import com.velvera.focusapp.utility.AppUtils
import com.velvera.offerwall.model.CreditUpdate
import com.velvera.offerwall.model.OfferHotOffersModel
import com.velvera.offerwall.model.OfferWallInfoModel
import com.velvera.offerwall.observer.OfferBalanceUpdateListener
import appinstall.AppInstallInfo
import adconfig.RewardForNextAdResponse
import adcore.AdListener
import adcore.AdProvider
import app.ads.AdType
import reward.EarningAppConfig
import admodel.AdFormat
import admodel.AdReward
import admodel.UserUpdate
import adsdk.AdEventListener
import adsdk.AdPlacement
import app.ads.AdStateManager
import app.init.BannerAdHolder
import app.init.LibInitializer
import app.model.CyclicAdsResponse
import app.event.AdEvent
import library.AppConfig2.AppRatingHelper
import app.prefs.AppSettings
import app.prefs.LanguageManager
import session.SessionEstablishedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply render and may override the empty open hooks (onLibInitialized,
 * onRewardAdsCompleted, onRewardAdsFailed, openEarningLimitFlow and others), which the ad and
 * offer callbacks below call at fixed points.
 */
abstract class MonetizationBaseActivity<VDB : ViewDataBinding, INTENT : BaseIntent, STATE : BaseState, VM : AdvanceBaseViewModel<INTENT, STATE>> constructor(
    bindingFactory: (LayoutInflater) -> VDB,
    modelClass: Class<VM>,
) : ToolBarActivity<VDB, INTENT, STATE, VM>(bindingFactory, modelClass),
    AdEventListener,
    AdListener {

    /**
     * Callbacks go to two slots, monetizationEventObserver and monetizationObserver. Most events
     * reach only monetizationEventObserver. The give-up paths of showInterstitialAds and
     * showRewardAds also notify monetizationObserver.
     */
    interface MonetizationObserver {
        fun onInterstitialAdsHidden(adRequestType: AdRequestType)
        fun onInterstitialAdsFail(adRequestType: AdRequestType)
        fun onRewardVideoComplete(adRequestType: AdRequestType)
        fun onRewardVideoFailed(adRequestType: AdRequestType)
        fun onRefreshUserInfo()
        /**
         * Default empty bodies let implementers ignore bonus progress.
         */
        fun onBonusRewardProgress(progress: Int) {}
        fun onBonusRewardReached() {}
        fun onShowAppInstallOption(appInstallInfo: AppInstallInfo?)
    }

    /**
     * Tells the ad callbacks which flow asked for the current ad. TRIGGER_REWARD_AD routes
     * completion through the view model and enables retries. TRIGGER_APP_INSTALL_REWARD shows the
     * library's app-install ad. In triggerGeneralAds, every other value shows the ad directly.
     */
    enum class AdRequestType {
        TRIGGER_REWARD_AD,
        TRIGGER_REFERRAL,
        TRIGGER_APP_INSTALL_REWARD,
        TRIGGER_GENERAL,
        TRIGGER_START_SESSION
    }

    private val tag = "OfferWall"
    /**
     * Set in setContentView only when the inflated layout contains layoutAdContainer.
     */
    private var mLayoutAdContainer: LayoutAdsContainerBinding? = null

    private var isReceiverRegistered = false
    /**
     * Updated by onAdShown. Zero means no ad has been shown since this activity was created, and
     * tryToShowAd treats that as a reason to reload.
     */
    private var lastOnAdShownTimeCalledMS = 0L

    /**
     * Set by startOfferOrSurvey and cleared on the next resume once the offer wall is initialized.
     */
    var wasOfferStarted: Boolean = false

    /**
     * flag to check if an ad was showed to the user
     */
    var wasRewardAdCompleted: Boolean = false

    /**
     * Ensures the library init, observer registration and state collection in setContentView run
     * only once per activity.
     */
    private var isInitLibs: Boolean = false
    var monetizationObserver: MonetizationObserver? = null
    internal var monetizationEventObserver: MonetizationObserver? = null

    /**
     * Coins waiting to be delivered by the next onResume; null once delivered.
     */
    var videoAdEarnedCoins: EarnCoins? = null
    var adsClicksCount = 1
    /**
     * Counts the delayed retries that checkBestAds schedules; compared against the user's
     * maxTryForAds, or 20 when none is stored.
     */
    var maxTryForAds = 1
    /**
     * Reset to 0 by loadAutoAds and raised by that timer's first tick 100 ms later. The delayed
     * reload in checkBestAds only starts a new loop while it is 0.
     */
    var cyclicAdAttempts = 0
    var adsClicksJob: Job? = null
    var maxTryJob: Job? = null
    var restartAppJob: Job? = null
    /**
     * Delay in ms between checkBestAds retries when no ad is showing or ready.
     */
    var appWillReopenAfterTime = 60000L
    var putBackroundByAds = false
    /**
     * True from onStart/onResume until onPause.
     */
    var isInForeground = false
    /**
     * Written by triggerGeneralAds before any ad is shown, and reset to TRIGGER_GENERAL by the
     * hide, reward and failure callbacks.
     */
    var adRequestType = AdRequestType.TRIGGER_GENERAL
    private var rewardLimitationDataConfig: EarningAppConfig? = null
    /**
     * Retry budget for the reward flow. At 800 ms per retry, 15 retries wait about 12 seconds
     * before giving up; adRetryRequest returns to 0 whenever an ad is found ready.
     */
    private val maxAdRetryRequest = 15
    private var adRetryRequest = 0
    private var bonusRewardCounter = 0
    private var hasReachedLimit: Boolean = false
    /**
     * Once set, later limit callbacks while FloatingViewService runs skip saving the limit flag
     * again.
     */
    private var hasLimitBeenProcessed: Boolean = false
    internal var repeatCount = 0
    /**
     * Stored by checkAppInstallDoubleRewardAvailable and also invoked later by
     * onCallApiNewAppIsDownloadedCycleAds when the package is empty or the server call fails.
     */
    private var onAppInstalledRewardCallback: ((Boolean) -> Unit)? = null
    /**
     * Matched in onActivityResult to recognize the return from the overlay permission screen.
     */
    private val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE: Int = 1001

    private val monetizationViewModel by viewModels<MonetizationViewModel>()


    /**
     * Null updates are ignored; only a real CreditUpdate can change the stored balance.
     */
    private val onOfferBalanceUpdate: Observer<CreditUpdate?> =
        Observer<CreditUpdate?> { model: CreditUpdate? ->
            if (model != null) updateUsersBalance(model)
        }


    /**
     * The banner view is shared through BannerAdHolder. A View may have only one parent, and
     * addView throws if it still has one, so the banner is detached from any previous container
     * first.
     */
    private fun addBannerAds(binding: LayoutAdsContainerBinding?) {
        if (binding != null) {
            if (BannerAdHolder.getBannerView() != null) {
                val view = BannerAdHolder.getBannerView()
                if (view?.parent != null) {
                    val parent = view.parent as ViewGroup
                    parent.removeView(view)
                }
                binding.layoutAdContainer.addView(view)
            }
        }
    }

    private fun apiCallForClickOnAds() {
        monetizationViewModel.userClickOnAd(
            {
            },
            {
            })
    }

    private fun callForceRewardScenario(cycleAdsWatched: Boolean = false) {
        getCyclicAdsForceRewards(cycleAdsWatched) { cycleAdsResponse ->
        }
    }

    /**
     * Each call uses up one retry. The 16th call after 15 failures hides the progress bar and
     * returns false, and the counter stays at 15 until a ready ad resets it.
     */
    private fun canRetryForAds(): Boolean {
        if (adRetryRequest < maxAdRetryRequest) {
            adRetryRequest++
            return true
        } else {
            hideProgressBar()
            return false
        }
    }

    /**
     * Controller.forceRewardJob is shared across activities, so at most one force-reward timer
     * runs app-wide.
     */
    private fun cancelRunningJob() {
        Controller.forceRewardJob?.let {
            if (it.isActive)
                it.cancel()
        }
    }

    /**
     * If an ad is showing or a reward ad is ready and nothing is actually playing, a new loop
     * starts at once. Otherwise a retry is scheduled after appWillReopenAfterTime. For example,
     * with a limit of 20 and maxTryForAds starting at 1, retries run while the count is 1 through
     * 20, about 20 minutes at 60 s each, and then stop. The reload lambda fires 7 s later in any
     * case, subject to tryToShowAd's 15-second rule.
     */
    internal fun checkBestAds(user: User?) {
        AppUtils.logError("check_cycle_ads", "Max Try $maxTryForAds AdsClickCount-$cyclicAdAttempts")
        tryToShowAd(onIsAdPlaying = { isShowing, isVideo ->
            if (isShowing) {
                checkIsAdPlaying {
                    if (!it) loadAutoAds(user)
                }
            } else {
                if (maxTryForAds <= (user?.maxTryForAds ?: 20))
                    // The retry runs in lifecycleScope, so destroying the activity cancels any
                    // pending retries.
                    maxTryJob =
                        lifecycleScope.launch {
                            maxTryForAds++
                            delay(appWillReopenAfterTime)
                            checkBestAds(user)
                        }

            }
        })
        {
            AppUtils.logError("check_cycle_ads", "Ad should reload")
            if (cyclicAdAttempts == 0) {
                AppUtils.logError("check_cycle_ads", "Ad should reload starting")
                loadAutoAds(user)
            }
        }
    }

    /**
     * For example, with noOfVideoForSecureReward = 3, calls one and two report progress 1 and 2,
     * and call three reports reached and resets the count to 0. With no config the threshold is 0,
     * so every call reports reached.
     */
    private fun checkForBonusReward() {
        bonusRewardCounter++
        if (bonusRewardCounter >= (AppSettings.userConfig?.noOfVideoForSecureReward
                ?: 0)) {
            bonusRewardCounter = 0
            monetizationEventObserver?.onBonusRewardReached()
        } else
            monetizationEventObserver?.onBonusRewardProgress(bonusRewardCounter)
    }

    /**
     * Auto ads need the draw-over-other-apps permission. Without it, the system settings screen
     * opens and onActivityResult handles the return. With it, a loop starts unless one is pending,
     * and the force-reward timer starts without replacing a running one.
     */
    internal fun checkIfAutoAdsIsEnabled() {
        if (!Settings.canDrawOverlays(this)) {
            val myIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            myIntent.setData(Uri.parse("package:" + packageName))
            startActivityForResult(myIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
        } else {
            if (cyclicAdAttempts == 0)
                loadAutoAds(AppSettings.user)
            callForceRewardScenario(true)
        }
    }

    private fun checkIsAdPlaying(onResult: (Boolean) -> Unit) {

        AppUtils.logError("check_cycle_ads", "checkIsAdPlaying")
        if (isAdPlaying())
            onResult.invoke(true).also {
                AppUtils.logError("check_cycle_ads", "checkIsAdPlaying--->true")

            }
        else
            onResult.invoke(false).also {
                AppUtils.logError("check_cycle_ads", "checkIsAdPlaying--->false")

            }
    }

    /**
     * With cycleAdsWatched true, an active force job is left alone; otherwise any running job is
     * replaced. The job runs in Controller.applicationScope, so it outlives this activity. After
     * waiting the configured time (60000 ms by default), it asks for a forced reward only while
     * FloatingViewService is running, and restarts the app if that request fails.
     */
    internal fun getCyclicAdsForceRewards(
        cycleAdsWatched: Boolean,
        n: ((CyclicAdsResponse) -> Unit)
    ) {


        if (cycleAdsWatched) {
            if (Controller.forceRewardJob?.isActive == true)
                return
        }
        cancelRunningJob()
        Controller.forceRewardJob = Controller.applicationScope.launch {
            var forceTime: Long = 60000
            val spUser = AppSettings.userConfig
            Log.e("<-- 200 OK", spUser?.getCycleAdsRewardForceTime.toString())

            AppSettings.userConfig?.getCycleAdsRewardForceTime?.let { time ->
                forceTime = time
            }
            delay(forceTime)
            if (FloatingViewService.isRunning()) {
                monetizationViewModel.getForceRewardForCycleAdWatch({
                    n.invoke(it)
                }) {
                    forceRestart()
                }
                Controller.forceRewardJob?.cancel()
            } else {
                Controller.forceRewardJob?.cancel()
            }
        }

    }

    /**
     * Calling callForceRewardScenario with false replaces the running force timer. Each real cycle
     * reward therefore pushes the forced reward back by a full interval. A failed reward request
     * restarts the app.
     */
    internal fun getCyclicAdsRewards(onResult: (CyclicAdsResponse) -> Unit) {
        /*Starting force reward condition call*/
        callForceRewardScenario()

        monetizationViewModel.getRewardForCycleAdWatch({
            onResult.invoke(it)
        }) {
            forceRestart()
        }
    }

    /**
     * Seeds the counter from the stored user only while it is 0, so registering a second observer
     * does not overwrite progress already held in memory.
     */
    private fun initBonusProgress() {
        if (bonusRewardCounter == 0) {
            bonusRewardCounter = AppSettings.user?.bonusRewardProgress ?: 0
            monetizationEventObserver?.onBonusRewardProgress(bonusRewardCounter)
        }
    }


    /**
     * Controller.wasOfferwallInitialized is global. The first activity initializes the library and
     * waits for the session; later activities call onLibInitialized at once. On session failure,
     * onLibInitialized receives null.
     */
    private fun initLib() {
        if (!Controller.wasOfferwallInitialized) {
            shouldInitBillingClient()
            (LibInitializer.initialize(this))
                .setSessionCallback(object : SessionEstablishedListener {
                    override fun onSessionEstablished() {
                        onLibInitialized(AppRatingHelper.getOfferWallInfo())
                        AppUtils.logError("Init", "Done")
                    }

                    override fun onSessionEstablishedFailed() {
                        AppUtils.logError("Init", "Fail")
                        onLibInitialized(null)
                    }
                })
        } else {
            shouldInitBillingClient()
            onLibInitialized(AppRatingHelper.getOfferWallInfo())
        }
    }


    private fun initObservers() {
        when {
            // The contains check prevents registering twice if this activity is already in
            // AdStateManager's observer list; onDestroy removes both registrations.
            !AdStateManager.getObservers().contains(this) -> {
                AdStateManager.addAdListener(this)
                AdStateManager.addAdObserver(this)
            }
        }
    }

    /**
     * Acts as a one-shot deferred checkBestAds. The timer's first tick, 100 ms after the call,
     * raises cyclicAdAttempts, then switches to the main thread to cancel the timer and run
     * checkBestAds. The timer runs in GlobalScope, so it is not tied to this activity's lifecycle.
     */
    internal fun loadAutoAds(user: User?) {
        var job: Job? = null
        job = GlobalScope.launch {
        }
        cyclicAdAttempts = 0
        job = startCoroutineTimer(100, 300) {
            cyclicAdAttempts++
            MainScope().launch {
                job?.cancel()
                checkBestAds(user)
            }
        }

    }


    /**
     * Collects in the lifecycle scope, so collection stops when the activity is destroyed.
     * setContentView starts it only once.
     */
    private fun observerStateFlowCallback() {
        lifecycleScope.launch {
            // The view model publishes states (which request, in which status); the collector
            // shows the ad once canWatchVideo completes and the coins once the reward arrives.
            monetizationViewModel.uiState.collect(RewardEventCollector(this@MonetizationBaseActivity))
        }
    }

    internal fun restartAppJob() {
        // Cancelling the pending job means several calls within 500 ms produce a single restart.
        restartAppJob?.cancel()
        restartAppJob = lifecycleScope.launch {
            delay(500)
            AppUtils.restartApp(this@MonetizationBaseActivity)
        }
    }

    /**
     * Any type other than Interstitial is shown as a rewarded ad.
     */
    internal fun showAdBasedOnType(type: AdType) {
        when {
            (type == AdType.Interstitial) -> {
                showInterstitialAds()
            }

            else -> {
                showRewardAds()
            }
        }
    }


    /**
     * Each coin toast also counts toward the bonus reward. DecimalFormat("0") prints a whole
     * number, so 12.6 earned credits shows as 13.
     */
    internal fun showEarnedCoins(userBalance: EarnCoins?) {
        checkForBonusReward()
        val df = DecimalFormat("0")
        animateToast(
            R.drawable.ic_coin, "${getString(R.string.earned_coins_prefix)} ${df.format(userBalance?.earnCredits)}",
            Toast.LENGTH_SHORT
        )
    }

    /**
     * A ready interstitial is shown at once. In the reward flow, readiness is polled every 800 ms
     * until canRetryForAds runs out; for example, an ad that becomes ready after 2 s is shown on
     * about the third retry. In other flows, failure is reported immediately.
     */
    private fun showInterstitialAds() {
        val adState = AdStateManager
        when {
            adState.isInterstitialReady() -> {
                adRetryRequest = 0
                adState.showInterstitial()
            }

            adRequestType == AdRequestType.TRIGGER_REWARD_AD -> {
                when {
                    canRetryForAds() -> {
                        AppUtil.runAfterDelay(800) {
                            showInterstitialAds()
                        }
                    }

                    else -> {
                        // Reset before notifying, so observers receive TRIGGER_GENERAL rather than
                        // the reward type.
                        adRequestType = AdRequestType.TRIGGER_GENERAL
                        showToast(getString(R.string.ad_not_available))
                        monetizationEventObserver?.onInterstitialAdsFail(adRequestType)
                        monetizationObserver?.onInterstitialAdsFail(adRequestType)
                    }
                }
            }

            else -> {
                showToast(getString(R.string.ad_not_available))
                monetizationEventObserver?.onInterstitialAdsFail(adRequestType)
                monetizationObserver?.onInterstitialAdsFail(adRequestType)
            }
        }

    }

    /**
     * Mirrors showInterstitialAds for rewarded ads. When retries are exhausted, it also calls the
     * onRewardAdsFailed hook, which the non-reward failure path does not.
     */
    private fun showRewardAds() {
        val adState = AdStateManager
        when {
            adState.isRewardReady() -> {
                adRetryRequest = 0
                adState.showReward()
            }

            adRequestType == AdRequestType.TRIGGER_REWARD_AD -> {
                when {
                    canRetryForAds() -> {
                        AppUtil.runAfterDelay(800) {
                            showRewardAds()
                        }
                    }

                    else -> {
                        showToast(getString(R.string.ad_not_available))
                        adRequestType = AdRequestType.TRIGGER_GENERAL
                        onRewardAdsFailed()

                        monetizationEventObserver?.onRewardVideoFailed(adRequestType)
                        monetizationObserver?.onRewardVideoFailed(adRequestType)
                    }
                }
            }

            else -> {
                showToast(getString(R.string.ad_not_available))
                monetizationEventObserver?.onRewardVideoFailed(adRequestType)
                monetizationObserver?.onRewardVideoFailed(adRequestType)
            }
        }

    }


    /**
     * With repeatMillis > 0 the action repeats until the returned Job is cancelled; with 0 it runs
     * once after the delay.
     */
    private fun startCoroutineTimer(
        delayMillis: Long = 0, repeatMillis: Long = 0, action: () -> Unit = {}
    ) = GlobalScope.launch {
        delay(delayMillis)
        if (repeatMillis > 0) {
            while (true) {
                action()
                delay(repeatMillis)
            }
        } else {
            action()
        }
    }


    /**
     * Reports first whether an interstitial is showing or a reward ad is ready; the second flag is
     * true when the current ad is a video. Independently of that result, reload is scheduled to run
     * later.
     */
    private fun tryToShowAd(
        onIsAdPlaying: (Boolean, Boolean) -> Unit = { _, _ -> },
        reload: () -> Unit
    ) {

        // Both the ready check and the delayed reload read the global AdStateManager, so their
        // results can differ from one moment to the next.
        val adState = AdStateManager

        Log.wtf("check_cycle_ads", "state ${adState.isInterstitialShowing()} ${adState.isRewardReady()}")
        if (adState.isInterstitialShowing() || adState.isRewardReady()) {
            Log.wtf("check_cycle_ads", "state Showing")
            // The type check only runs when an interstitial is showing or a reward ad is ready.
            val isVideo = adState.currentAd().getType() == AdFormat.Video
            Log.wtf(
                "check_cycle_ads",
                "state Showing isVideo $isVideo"
            )
            onIsAdPlaying.invoke(
                true,
                isVideo
            )
        } else onIsAdPlaying.invoke(false, false)
        // after 7 seconds, reload if no ad was shown within the last 15 seconds
        AppUtil.launchDelayed(
            {
                val secondsSinceLastAd = TimeUnit.MILLISECONDS.toSeconds(
                    System.currentTimeMillis() - lastOnAdShownTimeCalledMS
                )
                AppUtils.logError("check_cycle_ads", "After show timepassed $secondsSinceLastAd")
                // toSeconds truncates: an ad shown 15.9 s ago counts as 15 and does not trigger a
                // reload, while one shown 16 s ago does.
                if (secondsSinceLastAd > 15 || lastOnAdShownTimeCalledMS == 0L)
                    reload()
            },
            lifecycleScope,
            7000
        )
    }

    /**
     * The offer-wall listener is registered on every resume and unregistered in onPause, so it is
     * active only while this screen is in front.
     */
    private fun updateListenersAndFlagOnResume() {

        when {
            Controller.wasOfferwallInitialized -> {
                AppRatingHelper.registerListener(this)
                AdStateManager.addOfferListener(this)

                if (wasOfferStarted) {
                    wasOfferStarted = false
                }
            }
        }

        // handle reward after watching ad
        if (wasRewardAdCompleted) {
            // earn and toast the user
            onRewardAdsCompleted(videoAdEarnedCoins)
            // A pending reward is delivered once: first the subclass hook, then the toast and
            // bonus count, and then both flags are cleared.
            showEarnedCoins(videoAdEarnedCoins)

            // update indicators
            wasRewardAdCompleted = false
            videoAdEarnedCoins = null
        }
    }


    /**
     * The earned amount is the difference from the stored coinBalance. For example, with 500
     * stored and an update of 650, 150 coins are earned. A difference of zero or less leaves the
     * stored user unchanged and skips onOfferWallCompleted.
     */
    private fun updateUsersBalance(model: CreditUpdate) {
        val storedUser = AppSettings.user
        val coinsEarned = model.credits - (storedUser?.coinBalance ?: 0L)
        if (coinsEarned > 0) {
            val earn = EarnCoins()
            earn.setEarnCredits(coinsEarned)
            earn.setCredits(model.credits)
            earn.setUserBalance(model.userBalance.toDouble())
            earn.setUserBalanceDouble(model.userBalanceDouble.toDouble())


            if (storedUser != null) {
                storedUser.userBalance = model.userBalance.toFloat()
                storedUser.userBalanceDouble = model.userBalanceDouble.toFloat()
                storedUser.coinBalance = model.credits.toLong()
            }


            AppSettings.saveUser(storedUser)



            onOfferWallCompleted(model)
        }

    }

    /**
     * For example, with 3 of 7 required installs (7 when no config is stored) and the
     * double-reward flag set, a dialog appears. Accepting shows the app-install ad and passes
     * true. Declining clears the flag and passes false. Reaching the required count clears the
     * flag with false. With the flag unset, the callback is never invoked.
     */
    fun checkAppInstallDoubleRewardAvailable(callback: (Boolean) -> Unit) {
        onAppInstalledRewardCallback = callback
        val sp = AppSettings
        val user = sp.user
        val currentInstalls = user?.currentAppInstalled ?: 0
        val requiredInstalls = sp.userConfig?.downloadsNeededForCyclicAds ?: 7
        if (currentInstalls < requiredInstalls && sp.getAppInstalledDoubleReward()) {
            showAppInstallDoubleRewardDialog { reward ->
                if (reward) {
                    triggerGeneralAds(
                        AdType.Rewarded,
                        AdRequestType.TRIGGER_APP_INSTALL_REWARD
                    )
                    onAppInstalledRewardCallback?.invoke(true)
                } else {
                    AppSettings.saveAppInstalledDoubleReward(false)
                    onAppInstalledRewardCallback?.invoke(false)
                }
            }
        } else if (sp.getAppInstalledDoubleReward()) {
            AppSettings.saveAppInstalledDoubleReward(false)
            onAppInstalledRewardCallback?.invoke(false)
        }

    }

    fun checkForCyclicAds() {
        checkIfAutoAdsIsEnabled()
    }

    /**
     * Any non-null earningConfig is treated as a reached daily limit and saved on the stored user.
     */
    override fun getMonetizationConfig(earningAppConfig: AppInstallInfo?) {
        super.getMonetizationConfig(earningAppConfig)
        Log.e(
            "OnDailyLimit",
            "getMonetizationConfig reached with rewardLimitationDataConfig = " + earningAppConfig?.earningConfig
        )
        if (earningAppConfig?.earningConfig != null) {
            rewardLimitationDataConfig = earningAppConfig?.earningConfig
            AppSettings.let { sp ->
                val user = sp.user
                user?.dailyEarningLimitReached = true
                sp.saveUser(user)
            }
        }
    }

    fun getMonetizationEventObserver(): MonetizationObserver? {
        return monetizationEventObserver
    }

    fun getRepeatCount(): Int {
        return repeatCount
    }

    fun getRewardLimitationDataConfig(): EarningAppConfig? {
        return rewardLimitationDataConfig
    }


    /**
     * repeatOnLifecycle runs checkBestAds on every resume. The retries it schedules live in
     * lifecycleScope, so leaving RESUMED does not cancel them.
     */
    fun initFastAdsLoad() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkBestAds(AppSettings.user)
            }
        }
    }

    /**
     * Must run before ads are requested. The banner is requested only from the callback passed to
     * initAds, and balance updates start reaching onOfferBalanceUpdate only after the observe call
     * at the end.
     */
    fun initMonetization() {

        // init ad lib
        AppUtils.logError("Init", "MonetizationInit")

        val local = LanguageManager.getLanguage().locale
        var userId = ""
        val user = AppSettings.user
        // userId keeps its initial value when the stored user has no id.
        if (user?.id != null) userId = user!!.id!!
        val callbackAds: () -> Unit = {
            // init banner
            AdStateManager.requestAd(this, BannerAdHolder.getBannerAd()) {}

        }
        AdStateManager.initAds(
            local,
            userId,
            "com.velvera.focusapp",
            "2.4",
            this,
            false,
            null,
            null,
            null,
            null,
            callbackAds,
            false,
            false,
            null,
            BannerAdHolder.getBannerView(),
            false
        )


        // init earning observer
        OfferBalanceUpdateListener.observe(this, onOfferBalanceUpdate)
    }

    /**
     * Only the overlay permission request is handled here. If granted, the auto-ad loop starts. If
     * still denied, a non-cancelable single-button dialog offers requestDrawOverlay again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                loadAutoAds(AppSettings.user)
            } else {
                showCustomDialog(
                    message = getString(R.string.overlay_permission_message),
                    positiveButtonText = getString(R.string.grant_permission),
                    onPositiveClick = {
                        requestDrawOverlay {}
                    },
                    isCancelable = false,
                    isSingleButton = true,
                    onNegativeClick = {},
                    onDismiss = {},
                )
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    /**
     * In the reward flow, a failure retries immediately through showRewardAds, which then polls
     * every 800 ms; once retries are exhausted nothing further happens here. Other flows reset the
     * type, call the hook, and notify only the event observer.
     */
    override fun onAdFailed(adProvider: AdProvider) {
        when {
            adRequestType == AdRequestType.TRIGGER_REWARD_AD -> {
                when {
                    canRetryForAds() -> {
                        AppUtil.runAfterDelay(0) {
                            showRewardAds()
                        }
                    }
                }
            }

            else -> {
                adRequestType = AdRequestType.TRIGGER_GENERAL
                onRewardAdsFailed()
                monetizationEventObserver?.onRewardVideoFailed(adRequestType)
            }
        }
    }

    /**
     * The app restarts only when the library reports that the show process had started.
     */
    override fun onAdFailedToShow(initAdShowProcess: Boolean) {
        super.onAdFailedToShow(initAdShowProcess)
        if (initAdShowProcess) {
            AppUtils.logError("check_cycle_ads", "Force restart failed to show")
            forceRestart()
        } else AppUtils.logError("check_cycle_ads", "Force restart skipped by lib")

    }

    /**
     * While FloatingViewService runs, the limit is persisted once and no flow opens. Otherwise,
     * the once-per-session flag is cleared before opening the earning-limit flow.
     */
    override fun onAdLimitReached(rewardLimitationDataConfig: EarningAppConfig) {
        this.rewardLimitationDataConfig = rewardLimitationDataConfig
        if (FloatingViewService.isRunning()) {
            if (!hasLimitBeenProcessed) {
                Log.e("OnDailyLimit", "Reached:Session")
                hasLimitBeenProcessed = true
                AppSettings.let { sp ->
                    val user = sp.user
                    user?.dailyEarningLimitReached = true
                    sp.saveUser(user)
                }
            }

        } else {
            Log.e("OnDailyLimit", "Reached:Normal")
            Controller.wasShownOncePerSessionEarningLimit = false
            openEarningLimitFlow()
        }

    }

    override fun onAdLoad() {

    }

    override fun onAdLoaded() {
    }

    override fun onAdShown() {
        AppUtils.logError("check_cycle_ads", "onAdShown Called")
        // Timestamp read by tryToShowAd's delayed reload check.
        lastOnAdShownTimeCalledMS = System.currentTimeMillis()
    }

    override fun onAllAdsLoaded() {
        super.onAllAdsLoaded()
    }

    override fun onBigRewardAdCalled(context: Context, adType: AdPlacement, reward: AdReward) {
        super.onBigRewardAdCalled(context, adType, reward)
    }

    override fun onBigRewardWithCashOutProgressCalled(context: Context, adType: AdPlacement) {
        super.onBigRewardWithCashOutProgressCalled(context, adType)
    }

    override fun onBigRewardWithCashoutCalled(
        context: Context,
        adType: AdPlacement,
        reward: AdReward
    ) {
        super.onBigRewardWithCashoutCalled(context, adType, reward)
    }


    /**
     * An empty package fails the install callback at once. Otherwise the double-reward flag is
     * cleared before the server call, so the offer is not repeated even if the call fails.
     */
    override fun onCallApiNewAppIsDownloadedCycleAds(onSuccess: () -> Unit, pkName: String?) {
        if (pkName.isNullOrEmpty()) {
            onAppInstalledRewardCallback?.invoke(false)
            return
        } else {
            AppSettings.saveAppInstalledDoubleReward(false)
            monetizationViewModel.sendNewAppInstalled(
                {
                    hideProgressBar()
                    onSuccess()
                    DialogAppInstallOpen.create()
                        .setCancelableDialog(false)
                        // The dialog reports true from its one action button.
                        .setListeners { isAction ->
                            if (isAction) {
                                val sp = AppSettings
                                val user = sp.user
                                val userRegisteredAppsLimit =
                                    sp.userConfig?.noOfAppForSecureReward ?: 0
                                val isAccountValidated = user?.isAccountValidated ?: false
                                // For example, with noOfAppForSecureReward = 3, a user with 3
                                // installs and no validated account is restarted instead of
                                // opening the app.
                                if (user?.currentAppInstalled ?: 0 >= userRegisteredAppsLimit && !isAccountValidated) {
                                    forceRestart()
                                    return@setListeners
                                }

                                val launchIntent = packageManager.getLaunchIntentForPackage(pkName!!)
                                if (launchIntent != null) {
                                    startActivity(launchIntent)
                                }
                            }
                        }.show(this@MonetizationBaseActivity)
                    return@sendNewAppInstalled
                },
                { inProgress ->
                    MainScope().launch {
                        hideProgressBar()
                        if (!inProgress && AppSettings.user?.dailyEarningLimitReached == true) openEarningLimitFlow()
                    }
                },
                {
                    MainScope().launch {
                        hideProgressBar()
                    }
                    // Called outside MainScope, unlike the progress-bar hide above.
                    onAppInstalledRewardCallback?.invoke(false)
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with initObservers; removes both registrations so AdStateManager stops calling
        // this activity.
        AdStateManager.removeAdListener(this)
        AdStateManager.removeAdObserver(this)
        if (isReceiverRegistered) {
            isReceiverRegistered = false
        }
    }

    override fun onFairBidBannerFailedToLoad() {
        super.onFairBidBannerFailedToLoad()
    }

    override fun onFairBidBannerLoad() {
        super.onFairBidBannerLoad()
    }

    override fun onFirstInterstitialLoaded(impressionNumber: Long, ecpm: Long) {
        super.onFirstInterstitialLoaded(impressionNumber, ecpm)
    }

    open fun onInterstitialAdClosedByUser(userBalance: EarnCoins?) {
    }

    /**
     * In the reward flow, the hidden interstitial becomes a RequestAdReward event for the view
     * model once AdStateManager returns its result. Other flows notify the event observer. In
     * every case the type resets, so the next callback starts from TRIGGER_GENERAL.
     */
    override fun onInterstitialAdHidden() {

        when (adRequestType) {
            AdRequestType.TRIGGER_REWARD_AD -> {

                AdStateManager.requestAdResult {
                    monetizationViewModel.uiState.send(
                        AdEvent.RequestAdReward(
                            AdType.Interstitial
                        )
                    )
                }
            }

            else -> {
                monetizationEventObserver?.onInterstitialAdsHidden(adRequestType)
                putBackroundByAds = false
            }
        }
        adRequestType = AdRequestType.TRIGGER_GENERAL


    }

    /**
     * Receives null when the library session failed to establish.
     */
    open fun onLibInitialized(offerWallInfoModel: OfferWallInfoModel?) {
    }


    open fun onOfferWallCompleted(creditUpdate: CreditUpdate) {
    }


    override fun onPause() {
        super.onPause()
        if (Controller.wasOfferwallInitialized) {
            AppRatingHelper.unregisterListener(this)
        }
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        updateListenersAndFlagOnResume()
    }

    open fun onRewardAdsCompleted(userBalance: EarnCoins?) {

    }

    open fun onRewardAdsFailed() {

    }

    open fun onRewardAdsSkipped() {

    }

    /**
     * Unlike the interstitial path, the reward event is sent only when the library returns a
     * non-null result. The event observer is notified before the reset, so it receives the
     * original type.
     */
    override fun onRewarded() {
        /*simple same thing like interstitial hidden in reward type*/
        when (adRequestType) {
            AdRequestType.TRIGGER_REWARD_AD -> {
                AdStateManager.requestAdResult {
                    if (it != null) {
                        monetizationViewModel.uiState.send(
                            AdEvent.RequestAdReward(
                                AdType.Rewarded
                            )
                        )
                    }
                }

            }

            else -> {}
        }
        monetizationEventObserver?.onRewardVideoComplete(adRequestType)
        adRequestType = AdRequestType.TRIGGER_GENERAL
    }

    override fun onShouldForceFinishTheApp() {
        super.onShouldForceFinishTheApp()
        Log.e("OnDailyLimit", "onShouldForceFinishTheApp")
        forceRestart()
    }

    override fun onStart() {
        super.onStart()
        isInForeground = true
    }

    override fun onStop() {
        super.onStop()
        when {
            // Ads are paused only once the offer wall has been initialized.
            Controller.wasOfferwallInitialized -> AdStateManager.pauseAds()
        }
    }

    override fun onSurveyAvailabilityChange(isAvailable: Boolean) {
        super.onSurveyAvailabilityChange(isAvailable)
    }

    override fun onSurveyDidClose() {
        super.onSurveyDidClose()
    }

    override fun onThreeAdsLoaded() {
        super.onThreeAdsLoaded()
        // Runs each time the library reports three loaded ads, so the app-install option can
        // appear repeatedly.
        monetizationEventObserver?.onShowAppInstallOption(AdStateManager.appInstallInfo())
    }

    override fun onUpdateUserFromNextAdReward(
        rewardForNextAdResponse: RewardForNextAdResponse,
        openApp: String?
    ) {
        super.onUpdateUserFromNextAdReward(rewardForNextAdResponse, openApp)
        val sp = AppSettings
        val user = sp.user
        if (user != null) {
            // A missing cashOutPercent is stored as 1f.
            user.cashOutPercent = rewardForNextAdResponse.cashOutPercent?.toFloat() ?: 1f
            val userBalance = rewardForNextAdResponse.userBalance
            if (userBalance != null) user.userBalance = userBalance.toFloat()
            val coinBalance = rewardForNextAdResponse.coinBalance
            // coinBalance and earnedCoins are written only when both values are present. For
            // example, 1200 and 30 are both written, but if earnedCredits is missing, neither is.
            if (coinBalance != null) {
                val coinBalanceValue = coinBalance.toInt()
                val earnedCredit = rewardForNextAdResponse.earnedCredits
                if (earnedCredit != null) {
                    val earnedCreditValue = earnedCredit.toInt()
                    user.coinBalance = coinBalanceValue.toLong()
                    user.earnedCoins = earnedCreditValue
                }
            }

            sp.saveUser(user)
            onUserInfoUpdate()
        }

        // The app named by openApp is launched only if the package manager finds a launch intent
        // for it.
        if (openApp != null) {
            val launchIntent = packageManager.getLaunchIntentForPackage(openApp)
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        }
    }

    fun onUserInfoUpdated() {
        onWithdrawBalanceUpdate()
        monetizationEventObserver?.onRefreshUserInfo()
    }

    override fun onUserShouldUpdate(update: UserUpdate?) {
        super.onUserShouldUpdate(update)
    }

    open fun onWithdrawBalanceUpdate() {

    }

    open fun openEarningLimitFlow() {

    }


    /**
     * Only the View overload is overridden. The banner is reattached on every call whose layout
     * has the container, while library init, observer registration and state collection happen
     * just once.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (view?.findViewById<View>(R.id.layoutAdContainer) != null) {
            mLayoutAdContainer = LayoutAdsContainerBinding.bind(view!!)
            addBannerAds(mLayoutAdContainer)
        }
        if (!isInitLibs) {
            isInitLibs = true
            initLib()
            initObservers()
            observerStateFlowCallback()
        }

    }


    fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    fun setRewardLimitationDataConfig(rewardLimitationDataConfig: EarningAppConfig?) {
        this.rewardLimitationDataConfig = rewardLimitationDataConfig
    }


    /**
     * Both setup methods seed the bonus progress, and initBonusProgress keeps a non-zero counter.
     */
    fun setupMonetizationEventObserver(monetizationEventObserver: MonetizationObserver) {
        this.monetizationEventObserver = monetizationEventObserver
        initBonusProgress()
    }

    fun setupMonetizationObserver(monetizationEventObserver: MonetizationObserver) {
        monetizationObserver = monetizationEventObserver
        initBonusProgress()
    }

    open fun shouldInitBillingClient() {
    }


    fun startOfferOrSurvey(offerObject: OfferHotOffersModel) {
        MainScope().launch {
            // Set before the offer starts, so the resume after returning sees it and clears it.
            wasOfferStarted = true
            AppRatingHelper.startOffer(this@MonetizationBaseActivity, offerObject)
        }
    }

    fun triggerCustomOfferDialog() {
        // open custom offer dialog
        AppRatingHelper.showCustomOffer(this) {
            showToast(it)
        }

    }

    fun triggerGeneralAds(type: AdType, adRequestType: AdRequestType) {
        // Stored first because every ad callback reads adRequestType to route the result.
        this.adRequestType = adRequestType
        when {
            adRequestType == AdRequestType.TRIGGER_REWARD_AD -> {
                // The reward flow does not show the ad here: the view model state collector shows
                // it once canWatchVideo completes.
                monetizationViewModel.uiState.send(
                    AdEvent.RequestAdType(
                        type
                    )
                )
            }

            adRequestType == AdRequestType.TRIGGER_APP_INSTALL_REWARD -> {
                AdStateManager.showAppInstallAd()
            }

            else -> {
                showAdBasedOnType(type)
            }
        }
    }

    abstract override fun render(state: STATE)

    /** Stage of the double-reward countdown a screen is showing; null while none runs. */
    enum class AnimState {
        COUNTDOWN_STARTED,
        COUNTDOWN_COMPLETED
    }

    /**
     * Not read or written elsewhere in this class; subclasses track the countdown stage through
     * it.
     */
    var currentDoubleRewardState: AnimState? = null

    fun showToast(message: String) = showToast(message, Toast.LENGTH_SHORT)

    /** Elapsed time as HH:MM:SS. */
    fun getCountUpTime(millis: Long): String = formatClock(millis)

    /** Time left as HH:MM:SS; nothing left shows 00:00:00. */
    fun getCountDownTime(millisUntilFinished: Long): String = formatClock(millisUntilFinished)

    /**
     * For example, 3,725,000 ms is 3725 s, which formats as 01:02:05. Negative input clamps to
     * 00:00:00, and hours have no upper bound, so 100 hours prints 100:00:00.
     */
    private fun formatClock(millis: Long): String {
        val seconds = millis.coerceAtLeast(0L).convertMillisToSec()
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /**
     * Truncates toward zero, so 1999 ms becomes 1 s.
     */
    fun Long.convertMillisToSec(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
}
