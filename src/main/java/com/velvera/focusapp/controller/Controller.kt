/*
 * Sets up process-wide state when the application starts and keeps it in the companion object for
 * other code to read. That state includes shared flows that carry timer, sleep, music and session
 * events between emitters and collectors, session flags for ads and the offerwall, and a media
 * cache. onCreate stores the object in instance first, so appContext() and getAppContext() work
 * only after it has run. A process lifecycle observer tracks foreground state. When the app leaves
 * the foreground while FloatingViewService is running, it shows a floating view if overlays are
 * allowed. Activity callbacks keep the latest started or paused Activity and its decor view.
 */
package com.velvera.focusapp.controller

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.OptIn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.startup.AppInitializer
import storage.StorageInitializer
import com.velvera.focusapp.music.model.MusicStateModel
import com.velvera.focusapp.shared.extension.showFloatingView
import com.velvera.focusapp.timer.model.TimerUpdateModel
import com.velvera.focusapp.timer.service.FloatingViewService
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.sleep.TimerState
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.invitefriends.controller.InviteInitializer
import com.velvera.withdrawfunds.controller.LibController
import app.ads.AdStateManager
import app.prefs.AppSettings
import network.InternetTimeProvider
import sdk.SdkInitializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class Controller : LibController(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * These companion flags live in static fields, so they start false in each new process and
         * keep their values across activities.
         */
        var wasMonetizationInitialized = false
        var wasOfferwallInitialized = false
        var wasShownOncePerSessionEarningLimit = false

        var forceRewardJob: Job? = null
        lateinit var instance: Controller
        /**
         * With replay = 1, a new collector of timerUpdateFlow gets the last timer update at once,
         * and sharedSleepFlow replays its last two. Flows with no replay, such as sharedDataFlow
         * and sharedSleepDataFlow, drop a value that is emitted while nobody collects.
         */
        private val sharedFlow = MutableSharedFlow<TimerUpdateModel>(replay = 1)
        val sharedSleepFlow = MutableSharedFlow<TimerUpdateModel>(replay = 2)
        private val sharedDataFlow = MutableSharedFlow<TaskModel>()
        val sharedSleepDataFlow = MutableSharedFlow<SleepCycle>()
        val sharedMusicStateFlow = MutableSharedFlow<MusicStateModel>(replay = 1)
        val pauseSession = MutableSharedFlow<FloatingViewService.SessionEvent>()
        /**
         * MainScope runs on the main dispatcher with a supervisor job, so one failing child does
         * not cancel the others. Nothing here cancels it, so it lasts as long as the process.
         */
        val applicationScope: CoroutineScope = MainScope()
        /**
         * Stays -1 until setScreenHeight is called.
         */
        var windowHeight: Int = -1
        var appInForeground = false
        var isCyclicAdsClicked = false
        var isFeedbackShown = false
        /**
         * Assigned in initCacheData during onCreate. Reading it through getSimpleCache before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var cache: SimpleCache

        /**
         * The private setters mean only the activity callbacks below change these two properties.
         */
        var foregroundActivity: Activity? = null
            private set
        var foregroundView: View? = null
            private set

        /** The application context, for code that runs outside any Activity. */
        fun appContext(): android.content.Context = instance.applicationContext

        /** Set when the offerwall library's session is established (true) or has failed (false). */
        fun setSessionEstablished(established: Boolean) {
            wasOfferwallInitialized = established
        }
        fun getAppContext(): android.content.Context = appContext()
        fun getSimpleCache(): SimpleCache = cache

        // The flows are reached under the names their emitters and collectors use.
        val musicStateFlow get() = sharedMusicStateFlow
        fun musicStateFlow() = sharedMusicStateFlow
        val sleepCycleFlow get() = sharedSleepDataFlow
        fun sleepCycleFlow() = sharedSleepDataFlow
        val timerUpdateFlow get() = sharedFlow
        /** The music timer's reports to the music screen: it ran out (SOURCE_COMPLETE). */
        val appEntryPointStateFlow = MutableSharedFlow<TimerState>()
        /** The music timer's ticks, each with whether it counts up (true) or down. */
        val timeZoneTime = MutableSharedFlow<Pair<TimerState, Boolean>>(replay = 1)
        /** Forgets the last tick once the timer has run out, so a later music screen starts clean. */
        @kotlin.OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        fun clearTimerData() = timeZoneTime.resetReplayCache()
        fun getSessionEvents() = pauseSession

        fun saveShouldShowCycleAds(value: Boolean) = AppSettings.saveShouldShowCycleAds(value)
        fun setScreenHeight(height: Int) { windowHeight = height }
        fun isOfferWallReady(): Boolean = wasOfferwallInitialized
        fun setEarningLimitDialogShown(shown: Boolean) { wasShownOncePerSessionEarningLimit = shown }
        /** Nothing reads it: the daily limit itself stands in the user's dailyEarningLimitReached. */
        fun setEarningAllowed(allowed: Boolean) {}
    }

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes, which the evictor uses as the cap before it removes
     * the least recently used cached content.
     */
    private val cacheSize: Long = 512 * 1024 * 1024
    private lateinit var leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor
    private lateinit var exoplayerDatabaseProvider: StandaloneDatabaseProvider

    @OptIn(UnstableApi::class)
    private fun initCacheData() {
        leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(cacheSize)
        exoplayerDatabaseProvider = StandaloneDatabaseProvider(this)
        cache = SimpleCache(
            File(applicationContext.cacheDir, "cache"),
            leastRecentlyUsedCacheEvictor,
            exoplayerDatabaseProvider
        )
    }

    /**
     * ON_PAUSE and ON_STOP share one branch. The appInForeground check makes the second event of
     * the pair do nothing, so the floating view is requested at most once each time the app leaves
     * the foreground.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // App in Foreground (Resumed)
                appInForeground = true
                // Clearing the flag on resume means a set isCyclicAdsClicked suppresses the
                // floating view only for the next time the app leaves the foreground.
                isCyclicAdsClicked = false
                Log.e("Foreground--->", "ON_RESUME")
            }

            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                Log.e("Foreground--->", "ON_STOP")
                if (appInForeground) {
                    appInForeground = false
                    if (FloatingViewService.isRunning() && isCyclicAdsClicked.not()) {
                        // Without overlay permission nothing is shown, but appInForeground still
                        // becomes false.
                        if (Settings.canDrawOverlays(this@Controller)) {
                            showFloatingView(applicationContext)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        Log.e("check_cycle_ads", "BaseApplication->" + activity.localClassName)
        foregroundActivity = activity
        foregroundView = activity.window.decorView
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Keeping the paused activity here leaves foregroundActivity pointing at the last one the
        // user saw until another starts or it is destroyed.
        foregroundActivity = activity
        foregroundView = activity.window.decorView
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Reference equality clears the fields only when the stored activity is the one destroyed,
        // so a newer activity stays recorded.
        if (foregroundActivity === activity) {
            foregroundActivity = null
            foregroundView = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before the calls below, so any of them can already use appContext().
        instance = this
        AppInitializer.getInstance(applicationContext)
            .initializeComponent(InviteInitializer::class.java)
        AdStateManager.init(this)
        observeApplicationState()
        registerActivityLifecycleCallbacks(this)

        SdkInitializer.initialize(this)

        initCacheData()

        // GlobalScope.launch runs on Dispatchers.Default, so storage setup finishes off the main
        // thread and is not ordered with anything that follows onCreate.
        GlobalScope.launch {
            StorageInitializer.setFilesDir(filesDir)
            StorageInitializer.attachContext(this@Controller)
        }
    }

    private fun observeApplicationState() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
    }

    fun getInterNetTime(): Long {
        // Uses the time from InternetTimeProvider when it returns non-null, and otherwise falls
        // back to the device clock in milliseconds.
        return InternetTimeProvider.get() ?: System.currentTimeMillis()
    }

}
