/*
 * Shows one sleep cycle, passed in the intent extra "data" as a SleepCycle, in two phases: a music
 * phase and then a silent sleep timer. initUI reads the cycle and sets up the UI, the view-model
 * and controller collectors, a volume observer, and the permission chain that ends by scheduling
 * an end-of-cycle alarm. Playback runs in MusicPlayerService. The activity only sends it action
 * intents (start, play, pause, volume, update timer, destroy) and reads its state back from shared
 * flows. On every resume, checkForDoubleReward reapplies the cycle and then either resumes a
 * paused session or starts or updates the music. The calendar field keeps the last scheduled end
 * time so the alarm can be retried on resume.
 */
package com.velvera.focusapp.ui.home.sleep

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvera.focusapp.R
import com.velvera.focusapp.alarm.AlarmBroadcaster
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.ActivitySleepMusicBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.music.MusicPlayerService
import com.velvera.focusapp.shared.base.MonetizationBaseActivity
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.sendServiceIntent
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.dialog.DialogGeneralGoal
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.home.sleep.viewmodel.SleepViewModel
import com.velvera.focusapp.utility.DurationFormatter
import com.velvera.focusapp.utility.AppUtils.logError
import com.velvera.focusapp.utility.setCloudAnim
import com.velvera.focusapp.utility.setShakeEffect
import com.velvera.focusapp.utility.setStarAnim
import app.prefs.AppSettings
import sleepaction.SleepCycleAction
import observer.VolumeContentObserver
import app.sleep.ui.SleepUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The base class gets the binding inflater and the view-model class. The click listener is handed
 * to the layout through binding.clickListener in initUI, so layout-declared clicks arrive in
 * onClick.
 */
class SleepMusicActivity :
    MonetizationBaseActivity<ActivitySleepMusicBinding, SleepCycleAction, SleepUiState, SleepViewModel>(
        ActivitySleepMusicBinding::inflate,
        SleepViewModel::class.java
    ),
    View.OnClickListener {

    /**
     * Holds the cycle on screen. It is read by nearly every handler, and being internal it can be
     * reached from other classes in the module.
     */
    internal var sleepData: SleepCycle? = null
    /**
     * Holds the end time of the last alarm requested by setAlarmSet. It stays null until then, so
     * the onResume retry does nothing before the first scheduling.
     */
    private var calendar: Calendar? = null
    /**
     * Stays null if construction throws; both registration and unregistration then skip it.
     */
    private var mVolumeContentObserver: VolumeContentObserver? = null

    override fun render(state: SleepUiState) {
        // Each state gets its own coroutine in lifecycleScope, so render returns at once.
        lifecycleScope.launch {
            // SleepUiState is one data class; RenderStateCollector applies it by action and status.
            RenderStateCollector(state, this@SleepMusicActivity).render()
        }
    }

    override fun initDATA() {
        // render launches into lifecycleScope rather than running inline, so when collectLatest
        // cancels on a newer state, an earlier render that already started keeps running.
        lifecycleScope.launch { viewModel.sleepState.collectLatest { render(it) } }
    }

    override fun initUI() {
        binding.clickListener = this
        // The typed getParcelableExtra overload exists from API 33. Older releases use the untyped
        // form with a safe cast, which gives null for a missing or wrong-typed extra.
        sleepData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", SleepCycle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("data") as? SleepCycle
        }
        if (sleepData == null)
            finish()
        binding.data = sleepData
        // Starts with the music visuals; setInitialData and startMusicService switch to the sleep
        // visuals once the music phase is over.
        playAnimation(true)
        setData()
        seekbarChangeListener()
        collectData()
        // checkOverlayPermission runs only from this callback, and it is the method that schedules
        // the alarm. So the alarm needs both permission steps first.
        requestAlertPermission { checkOverlayPermission() }
        registerVolumeUpdateObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Posting queues the check on the main thread after onResume returns, so it runs on every
        // resume, not just the first.
        binding.root.post { checkForDoubleReward(sleepData) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The first scheduling attempt may have sent the user to the exact-alarm settings
            // page. This retry passes useInexactFallback = true, so on return the alarm is set
            // exactly if the permission is now granted and inexactly if not.
            observeAlarmPermissionState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the settings observer registered in initUI.
        unRegisterVolumeUpdateObserver()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun observeAlarmPermissionState() {
        calendar?.let { checkAlarmPermissionAndSetAlarm(it, true) }
    }

    /**
     * Every call builds the same explicit broadcast with request code 1, so the PendingIntents
     * match and AlarmManager replaces an earlier alarm instead of adding a second one.
     */
    private fun checkAlarmPermissionAndSetAlarm(
        calendar: Calendar,
        useInexactFallback: Boolean = false
    ) {
        val myIntent =
            Intent(applicationContext, AlarmBroadcaster::class.java).apply { action = "TRIGGER_ALARM" }
        val alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // Apps targeting API 31 and up must state mutability; the alarm never needs to change the
        // intent.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, 1, myIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // setExactAndAllowWhileIdle fires at the exact time even while the device idles, but
            // only with the exact-alarm permission checked here.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis, pendingIntent,
                )
            } else {
                // On the first attempt the flag is false, so the user is sent to the system page
                // to grant exact alarms. The onResume retry passes true and falls back to set,
                // whose time the system may defer.
                if (!useInexactFallback) {
                    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                    startActivity(intent)
                } else {
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                        pendingIntent
                    )
                }
            }
        } else {
            // Indexed assignment is Kotlin's operator form of set(type, time, operation); below
            // API 31 no exact-alarm permission exists.
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
        }
    }

    private fun registerVolumeUpdateObserver() {
        try {
            // The handler on the main looper runs the callback on the UI thread. Setting progress
            // fires the seek bar listener, which ignores fromUser, so a volume change made
            // elsewhere is also forwarded to the service.
            mVolumeContentObserver =
                VolumeContentObserver(Handler(Looper.getMainLooper()), this) { volumePercent ->
                    // update volume level UI here
                    this.binding.seekBarVolume.progress = volumePercent
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        mVolumeContentObserver?.let {
            // notifyForDescendants = true makes a change to any entry under Settings.System reach
            // the observer.
            applicationContext.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true, it
            )
        }
    }

    private fun unRegisterVolumeUpdateObserver() {
        mVolumeContentObserver?.let {
            applicationContext.contentResolver.unregisterContentObserver(it)
        }
    }

    override fun getToolBarBinding(): LayoutToolbarBinding {
        return binding.layoutToolbar
    }

    override fun onClick(view: View?) {
        // Every click gets haptic feedback before dispatch, including views no branch handles.
        view?.let { performHaptic(it) }
        when (view) {
            binding.btnEndSession -> {
                sleepData?.let {
                    showEndSleepCycleDialog(it)
                }
            }

            binding.btnResumeSession -> {
                // A null user counts as under the limit. A reached limit sends the user to
                // HomeActivity with intentType "earningLimitReached" instead of resuming.
                val user = AppSettings.user
                if (user?.dailyEarningLimitReached == true) {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("intentType", "earningLimitReached")
                    startActivity(intent)
                } else sleepData?.let { resumeSession(it) }
            }

            binding.txtMusicTime -> {
                sleepData?.let {
                    // The music duration can be edited only while the music phase lasts.
                    if (!it.isMusicTimeOver)
                        updateMusicListeningTime()
                }
            }

            binding.btnMusicState -> {
                sleepData?.let {
                    if (!it.isMusicTimeOver) {
                        // isSelected mirrors MusicPlayerService.musicPlayStateFlow, set in
                        // collectData. Selected means playing, so the tap pauses.
                        if (binding.btnMusicState.isSelected) {
                            pauseMusic()
                        } else {
                            resumeMusic()
                        }
                    }
                }
            }

            // Settings and alarm details share the space, and btnMusicSetting is visible only
            // while the settings panel is hidden; the next branch reverses all three.
            binding.lblSettings -> {
                hide(binding.layoutSettings)
                show(binding.layoutAlarmDetails)
                show(binding.btnMusicSetting)
            }

            binding.btnMusicSetting -> {
                show(binding.layoutSettings)
                hide(binding.layoutAlarmDetails)
                hide(binding.btnMusicSetting)
            }
        }
    }

    private fun setData() {
        // The subtitle shows the expected reward, or 0.0 when there is no cycle or no estimate.
        binding.lblSubTitle.text = String.format(
            getString(R.string.sleep_music_reward_subtitle),
            sleepData?.estimatedWinningData?.getExpectedRewardEarning() ?: 0.0
        )
    }

    /**
     * Switches between the music logo and the sleep logo. The hidden layout's view animations are
     * cleared so only the visible set keeps animating.
     */
    internal fun playAnimation(isMusicPlayingMode: Boolean) = with(binding) {
        if (isMusicPlayingMode) {
            show(txtMusicTimer)
            makeInvisible(layoutSleepLogo.layoutAnim)
            binding.layoutMusicLogo.apply {
                show(layoutAnim)
                ivStar3.setStarAnim(2500)
                ivStar2.setStarAnim(2300)
                ivStar1.setStarAnim(2000)
                ivMusic.setShakeEffect(true)
            }
            layoutSleepLogo.ivStar1.clearAnimation()
            layoutSleepLogo.ivStar2.clearAnimation()
            layoutSleepLogo.ivStar3.clearAnimation()
            layoutSleepLogo.ivCloud.clearAnimation()
            layoutSleepLogo.ivMoon.clearAnimation()
        } else {
            hide(txtMusicTimer)
            show(binding.layoutSleepLogo.layoutAnim)
            makeInvisible(binding.layoutMusicLogo.layoutAnim)
            binding.layoutSleepLogo.apply {
                ivStar3.setStarAnim(2500)
                ivStar2.setStarAnim(2300)
                ivStar1.setStarAnim(2000)
                ivCloud.setCloudAnim(15_000)
                ivMoon.setShakeEffect(true)
            }

            layoutMusicLogo.ivStar1.clearAnimation()
            layoutMusicLogo.ivStar2.clearAnimation()
            layoutMusicLogo.ivStar3.clearAnimation()
            layoutMusicLogo.ivMusic.clearAnimation()
        }
    }

    private fun seekbarChangeListener() {
        // Every progress change, from touch or from the volume observer, goes to
        // updateVolumeService.
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateVolumeService(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun collectData() {
        lifecycleScope.launch {
            // The collectors start on each resume and are cancelled on pause.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The full music state also sets the volume bar and ends the starting progress.
                launch { collectMusicStates() }
                // Drives the play/pause button; the pause and resume calls never set it directly.
                MusicPlayerService.musicPlayStateFlow.collect {
                    binding.btnMusicState.isSelected = it
                }
            }
        }
        // launch returns at once, so this runs immediately without waiting for the resumed
        // collectors.
        runDataCollection()
    }

    /**
     * If alert permission is not granted, request re-grant the alert permission,
     * otherwise sets the alarm after a short delay.
     */
    private fun checkOverlayPermission() {
        // While permission is denied, the dialog's positive button asks through
        // requestDrawOverlay, whose callback re-enters this method. Negative or dismiss does
        // nothing, so no alarm is set.
        if (Settings.canDrawOverlays(this)) {
            launch {
                delay(1_000)
                setAlarmSet(sleepData)
            }
        } else {
            showDialog(
                title = getString(R.string.overlay_permission_title),
                alertDesc = getString(R.string.overlay_permission_message),
                positiveClick = {
                    requestDrawOverlay { checkOverlayPermission() }
                },
                showCloseIcon = false,
                isCancelable = true,
                negativeClick = { },
                onDismiss = { },
            )
        }
    }

    // forwards the volume to the music service while it is running
    private fun updateVolumeService(volume: Int) {
        // While the service is not running the value is dropped, not stored.
        if (MusicPlayerService.isRunning()) {
            val musicPlayerIntent = Intent(this, MusicPlayerService::class.java)
            musicPlayerIntent.action = "com.velvera.focusapp.action.VOLUME_MUSIC_ACTION"
            musicPlayerIntent.putExtra("VOLUME", volume)
            sendServiceIntent(musicPlayerIntent)
        }
    }

    private fun resumeMusic() {
        val musicPlayerIntent = Intent(this, MusicPlayerService::class.java)
        musicPlayerIntent.action = "com.velvera.focusapp.action.PLAY_MUSIC_ACTION"
        sendServiceIntent(musicPlayerIntent)
    }

    private fun pauseMusic() {
        val musicPlayerIntent = Intent(this, MusicPlayerService::class.java)
        musicPlayerIntent.action = "com.velvera.focusapp.action.PAUSE_MUSIC_ACTION"
        sendServiceIntent(musicPlayerIntent)
    }

    /**
     * The first matching branch wins, in order: paused, completed, music left, music over with the
     * cycle running. A null cycle matches none. For example, a paused cycle with music left only
     * gets its static UI from setInitialData, and the service is not touched.
     */
    internal fun startMusicService(sleepData: SleepCycle?, needToUpdate: Boolean = false) {

        when {
            sleepData?.isSleepCyclePaused == true -> {
                setInitialData(sleepData)
            }

            sleepData?.isUserSleepCycleCompleted == true -> {
                setInitialData(sleepData)
            }

            // If the service is running and needToUpdate is true, only its timer is updated. If it
            // is running without needToUpdate, nothing happens. If it is not running, the progress
            // is set up and the service is started.
            sleepData?.isMusicTimeOver == false -> {
                playAnimation(true)
                // the service is already running, only update its timer
                if (MusicPlayerService.isRunning() && needToUpdate) {
                    val timerLeft = sleepData.musicLeftTimeInSecond
                    val timerSpend = sleepData.musicFocusedTimeInSeconds
                    val musicIntent = Intent(this, MusicPlayerService::class.java).apply {
                        action = "com.velvera.focusapp.action.UPDATE_TIMER_ACTION"
                        putExtra("TIME_LEFT", timerLeft)
                        putExtra("IS_MUSIC_OVER", sleepData.isMusicTimeOver)
                        putExtra("TIME_SPEND", timerSpend)
                    }
                    sendServiceIntent(musicIntent)
                } else {

                    // set initial UI value only if the service is not running yet
                    if (MusicPlayerService.isRunning())
                        return
                    else with(binding) {
                        // With an endMusicDurationInSeconds of 1800 and musicFocusedTimeInSeconds
                        // of 600, the bar's max is 1800 and its progress 600, a third full. A
                        // duration of 0 falls back to a max of 100.
                        val musicLimitTime =
                            if (sleepData.endMusicDurationInSeconds != 0L) sleepData.endMusicDurationInSeconds else 100f
                        layoutProgressBar.timerProgressBar.setMaxValue(musicLimitTime)
                        layoutProgressBar.timerProgressBar.setProgress(sleepData.musicFocusedTimeInSeconds.toFloat())

                        showProgressBar(errorMsg = getString(R.string.starting_music))

                        // start the service since it's not running
                        val musicUrl = sleepData.subCategoryList.firstOrNull()?.audioURL ?: ""
                        val timerLeft = sleepData.musicLeftTimeInSecond
                        val timerSpend = sleepData.musicFocusedTimeInSeconds
                        val musicIntent = Intent(this@SleepMusicActivity, MusicPlayerService::class.java).apply {
                            action = "com.velvera.focusapp.action.START_MUSIC_ACTION"
                            putExtra("MUSIC_URL", musicUrl)
                            putExtra("TIME_LEFT", timerLeft)
                            putExtra("TIME_SPEND", timerSpend)
                        }
                        sendServiceIntent(musicIntent)
                    }
                }
            }

            sleepData?.isMusicTimeOver == true && sleepData.isUserSleepCycleRunning -> {
                // Music is over but the cycle is still running: sleep visuals, the service is told
                // to stop, and the bar tracks the sleep cycle instead. For example, a 28800-second
                // cycle with 7200 focused seconds shows a quarter.
                playAnimation(false)
                destroyMusicService()
                with(binding) {
                    val sleepCycleLimitTime =
                        if (sleepData.sleepCycleDurationInSeconds != 0L) sleepData.sleepCycleDurationInSeconds else 100f
                    layoutProgressBar.timerProgressBar.setMaxValue(sleepCycleLimitTime)
                    layoutProgressBar.timerProgressBar.setProgress(sleepData.sleepCycleFocusTimeInSeconds)
                }
            }
        }
    }

    /**
     * Sends the destroy action unconditionally; setInitialData checks isRunning before calling
     * this, while startMusicService and checkMusicStates do not.
     */
    internal fun destroyMusicService() {
        val musicIntent =
            Intent(this, MusicPlayerService::class.java).apply {
                action = "com.velvera.focusapp.action.DESTROY_MUSIC_TIMER_ACTION"
            }
        sendServiceIntent(musicIntent)
    }

    /**
     * Changes the UI only for paused or completed cycles; any other state leaves it as it is.
     */
    private fun setInitialData(sleepData: SleepCycle?) {
        when {
            // sleep cycle paused while music time is still left
            sleepData?.isSleepCyclePaused == true && !sleepData.isMusicTimeOver -> with(binding) {
                playAnimation(true)
                // fall back to 100 when the music duration is 0
                val musicLimitTime =
                    if (sleepData.endMusicDurationInSeconds != 0L) sleepData.endMusicDurationInSeconds else 100f
                // The timer text shows the total music duration, while the bar shows the time
                // already focused.
                txtSleepTimer.text = DurationFormatter.formatDuration(sleepData.endMusicDurationInSeconds)
                layoutProgressBar.timerProgressBar.setMaxValue(musicLimitTime)
                layoutProgressBar.timerProgressBar.setProgress(sleepData.musicFocusedTimeInSeconds.toFloat())
            }

            // sleep cycle paused after the music time is over
            sleepData?.isSleepCyclePaused == true && sleepData.isMusicTimeOver -> with(binding) {
                playAnimation(false)
                // fall back to 100 when the sleep cycle duration is 0
                val sleepCycleLimitTime =
                    if (sleepData.sleepCycleDurationInSeconds != 0L) sleepData.sleepCycleDurationInSeconds else 100f
                // As in the branch above, the text shows the full cycle duration rather than the
                // time left.
                txtSleepTimer.text = DurationFormatter.formatDuration(sleepData.sleepCycleDurationInSeconds)
                layoutProgressBar.timerProgressBar.setMaxValue(sleepCycleLimitTime)
                layoutProgressBar.timerProgressBar.setProgress(sleepData.sleepCycleFocusTimeInSeconds)
            }

            // A completed cycle gets a zeroed timer and an empty bar out of 100, and the dialog's
            // callback closes the screen.
            sleepData?.isUserSleepCycleCompleted == true -> {
                playAnimation(false)
                if (MusicPlayerService.isRunning())
                    destroyMusicService()
                with(binding) {
                    txtSleepTimer.text = "00:00:00"
                    layoutProgressBar.timerProgressBar.setMaxValue(100f)
                    layoutProgressBar.timerProgressBar.setProgress(0f)
                }
                showCompletedSleepCycleDialog(sleepData) { finish() }
            }
        }
    }

    /**
     * Schedules at most once per cycle id; lastSleepCycleId is compared case-insensitively.
     */
    internal fun setAlarmSet(sleepData: SleepCycle?) {
        if (sleepData == null) return
        if (
            AppSettings.lastSleepCycleId.equals(
                sleepData.id,
                ignoreCase = true
            )
        ) return
        // The end date is formatted and then parsed with the same format. An empty result returns
        // before the id is saved, so a later call can try again.
        val endDate = DurationFormatter.formatDate(
            sleepData.endSleepCycleDate,
            DurationFormatter.dateFormat()
        )
        if (endDate.isEmpty()) return
        val date = DurationFormatter.dateFormat().parse(endDate)
        val calendar = Calendar.getInstance()
        // If parsing yields null, the calendar keeps the current time, and the alarm is requested
        // for now.
        if (date != null) calendar.time = date
        // The id is saved before scheduling, so if exact alarms are not allowed, later tries come
        // only through the calendar retry in onResume.
        AppSettings.saveLastSleepCycleId(sleepData.id)
        this.calendar = calendar
        checkAlarmPermissionAndSetAlarm(calendar)
    }

    private fun showEndSleepCycleDialog(sleepData: SleepCycle) {
        DialogGeneralGoal.create()
            .setCancelableDialog(true)
            .setIcon(R.drawable.ic_end_sleep_cycle)
            .setTitle(resources.getString(R.string.end_sleep_cycle_title))
            .setSubTitle(resources.getString(R.string.end_sleep_cycle_subtitle))
            .setCoins(sleepData.estimatedWinningData.getExpectedCreditsRange())
            .setMessage(
                String.format(
                    getString(R.string.end_sleep_cycle_message),
                    sleepData.estimatedWinningData.getEstimatedWinningRange()
                )
            )
            .setPositiveButtonText(resources.getString(R.string.end_sleep_cycle_confirm))
            .setNegativeButtonText(resources.getString(R.string.end_sleep_cycle_cancel))
            .setListeners(dialogCallback = { isYes ->
                if (isYes) {
                    val map = HashMap<String, Any>()
                    // Uses the activity's field rather than the parameter; an id of null sends an
                    // empty string.
                    map["userSleepCycleId"] = this@SleepMusicActivity.sleepData?.id ?: ""
                    viewModel.sleepState.send(SleepCycleAction.EndUserSleepCycleApi(map))
                }
            })
            .show(this)
    }

    /**
     * Success passes the fourth value, the total in seconds, with true; cancel passes false and 0.
     */
    private fun openSleepTimerBottomSheet(listener: (Boolean, Long) -> Unit) {
        BottomSheetSleepTimer.newInstance(
            onSuccess = { _, _, _, total ->
                listener.invoke(true, total)
            }, onCancel = {
                listener.invoke(false, 0)
            })
            .showNow(
                supportFragmentManager, ""
            )
    }

    /**
     * The result comes back through sleepState and render, not from this call.
     */
    internal fun resumeSession(sleepData: SleepCycle) {
        val params = HashMap<String, Any>()
        params["userSleepCycleId"] = sleepData.id ?: ""
        params["updateType"] = "resume"
        viewModel.sleepState.send(SleepCycleAction.PauseResumeCurrentSessionApi(params))
    }

    /**
     * Only a confirmed sheet sends an update; the chosen total becomes endMusicDurationInSec.
     */
    private fun updateMusicListeningTime() {
        openSleepTimerBottomSheet { isSet, totalSleepTimeInSecond ->
            if (isSet) {
                logError("API TotalSleepTimeInSecond-->", totalSleepTimeInSecond.toString())
                val map = HashMap<String, Any>()
                map["userSleepCycleId"] = sleepData?.id ?: ""
                map["endMusicDurationInSec"] =
                    totalSleepTimeInSecond
                viewModel.sleepState.send(SleepCycleAction.UpdateSleepCycleApi(map))
            }
        }
    }

    /**
     * Applies the static UI first. A running, paused cycle then goes through
     * checkAppInstallDoubleRewardAvailable; anything else goes to startMusicService with
     * needToPlay as needToUpdate. From onResume, needToPlay is false, so a running service is left
     * as it is.
     */
    internal fun checkForDoubleReward(sleepData: SleepCycle?, needToPlay: Boolean = false) {
        sleepData?.let {

            setInitialData(sleepData)

            if (it.isUserSleepCycleRunning && it.isSleepCyclePaused) {

                // check if user needs to resume the session or not
                checkAppInstallDoubleRewardAvailable(com.velvera.focusapp.ui.home.sleep.ResumeOrStartCallback(it, this, needToPlay))

            } else {
                startMusicService(it, needToPlay)
            }
        }
    }

    /**
     * Reads currentDoubleRewardState once per resume rather than collecting it. COUNTDOWN_STARTED
     * switches to the sleep visuals, stops the music and enables resume; COUNTDOWN_COMPLETED
     * disables resume.
     */
    internal fun checkMusicStates() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                when (currentDoubleRewardState) {
                    AnimState.COUNTDOWN_STARTED -> {
                        playAnimation(false)
                        destroyMusicService()
                        binding.btnResumeSession.isEnabled = true
                    }

                    AnimState.COUNTDOWN_COMPLETED -> {
                        binding.btnResumeSession.isEnabled = false
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Collects the timer updates published by the controller.
     */
    internal fun collectTimerUpdate() {
        lifecycleScope.launch {
            // SOURCE_LEFT_TIME sends the value returned by sleepData.setTimerLeftTime, or 0f
            // without a cycle. SOURCE_COMPLETE marks the cycle done locally and sends 0 seconds.
            // Any other source sends nothing, so the starting values above are used only by these
            // two branches, which recompute them.
            Controller.appEntryPointStateFlow.collectLatest { value ->
                var millisUntilFinished = value.millisUntilFinished
                var totalSleepTimeInSecond = millisUntilFinished.convertMillisToSec()
                when {
                    value.timerEvent.source == SOURCE_LEFT_TIME -> {
                        millisUntilFinished = value.millisUntilFinished
                        totalSleepTimeInSecond = millisUntilFinished.convertMillisToSec()

                        val map = HashMap<String, Any>()
                        map["userSleepCycleId"] = sleepData?.id ?: ""
                        map["endMusicDurationInSec"] =
                            sleepData?.setTimerLeftTime(totalSleepTimeInSecond) ?: 0f
                        viewModel.sleepState.send(SleepCycleAction.UpdateSleepCycleApi(map))
                    }

                    value.timerEvent.source == SOURCE_COMPLETE -> {
                        millisUntilFinished = 0L
                        totalSleepTimeInSecond = millisUntilFinished.convertMillisToSec()
                        sleepData?.setTimerCompleted()
                        val map = HashMap<String, Any>()
                        map["userSleepCycleId"] = sleepData?.id ?: ""
                        map["endMusicDurationInSec"] = totalSleepTimeInSecond
                        viewModel.sleepState.send(SleepCycleAction.UpdateSleepCycleApi(map))
                    }
                }
            }
        }
        // collectLatest suspends for as long as the first flow stays active, so this collector
        // needs its own launch to run alongside it.
        lifecycleScope.launch {
            // The music service publishes each tick (time spent, time left, text) on this flow.
            Controller.timerUpdateFlow.collectLatest { value -> updateTimerUi(value) }
        }
    }

    internal fun updateTimerData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The cycles the service gets back for the music time it saves.
                launch { TimerFlowCollector(this@SleepMusicActivity).collectTicks() }
                // Each value is a timer and an isUpdate flag. True shows a count-up text; false
                // shows a count-down text.
                Controller.timeZoneTime.collect { value ->
                    val ZERO_SECONDS = 0L
                    val ONE_SECOND = 1L
                    // TimeUnit.HOURS.toMillis(0) is 0, so getCountUpTime receives the negated
                    // remaining value; for example, -5000 becomes 5000.
                    val timerDuration = TimeUnit.HOURS.toMillis(0)

                    val (timer, isUpdate) = value
                    val millisUntilFinished = timer.millisUntilFinished

                    if (isUpdate) {
                        binding.txtSleepTimer.text = getCountUpTime(timerDuration - millisUntilFinished)
                    } else {
                        binding.txtSleepTimer.text = getCountDownTime(millisUntilFinished)
                        if (millisUntilFinished <= ZERO_SECONDS && millisUntilFinished <= ONE_SECOND) {
                            // Clearing runs in its own coroutine, so the collect loop carries on
                            // with the next value.
                            lifecycleScope.launch {
                                Controller.clearTimerData()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Being Function0, it can be passed wherever a () -> Unit is expected. Being inner, it calls
     * this activity's methods. invoke checks the captured cycle again: paused sends the resume
     * request, otherwise the music service is started with needToPlay.
     */
    inner class ResumeOrStartCallback(
        private val sleepData: SleepCycle,
        private val needToPlay: Boolean = false
    ) : Function0<Unit> {
        override fun invoke() {
            if (sleepData.isSleepCyclePaused) {
                resumeSession(sleepData)
            } else {
                startMusicService(sleepData, needToPlay)
            }
        }
    }
}
