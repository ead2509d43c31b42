/*
 * Keeps a countdown overlay drawn above other apps from a foreground service, driven by one
 * coroutine that ticks once a second on the main thread. The intent handler, the ticker and the
 * overlay buttons share the time and report fields, and all run on that thread. show_widget must
 * set the time fields before the overlay is drawn and the ticker starts. Every ending goes through
 * stopService, which cancels the ticker, removes the overlay and stops the service; onDestroy then
 * cancels the whole scope.
 */
package com.velvera.focusapp.timer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import app.focus.FocusRepository
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.LayoutTimerOverlayBinding
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shows the running focus session (or sleep cycle) over other apps and counts it down.
 * Actions sent by HomeActivity: show_widget, earning_updates, pause_session, soft_stop_service.
 * While a focus task runs, its focus time is reported to the backend (updateTaskFocusTime) every
 * minute and when the time is up; pausing or ending is told to the app through
 * Controller.pauseSession.
 */
class FloatingViewService : Service() {

    /**
     * PAUSE follows a pause, and END follows the end button or the countdown reaching zero.
     */
    enum class SessionEvent { SESSION_PAUSE, SESSION_END }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the Main dispatcher
     * keeps every field and view change on one thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timerJob: Job? = null
    /**
     * Null means no overlay is on screen; only showWidget sets it and only removeWidget clears it.
     */
    private var binding: LayoutTimerOverlayBinding? = null
    /**
     * Counted in seconds, since the ticker takes one off per one-second delay.
     */
    private var leftTime = 0L
    private var totalTime = 0L
    private var isFocusTime = true
    private var taskName: String? = null
    /**
     * Seconds ticked since the last focus-time report; reset when a report is sent.
     */
    private var unreported = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Read through isRunning and isServiceRunning.
        running = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Called in onCreate so the service is in the foreground before any command arrives; the
        // type argument is data sync on Q and later, and 0 below that.
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, buildNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "show_widget" -> {
                // Without left_time the old values stay, so a repeated show_widget redraws the
                // countdown and carries on from where it was.
                if (intent.hasExtra("left_time")) {
                    leftTime = intent.getLongExtra("left_time", 0L)
                    // Defaults to leftTime, so the progress bar starts empty.
                    totalTime = intent.getLongExtra("total_duration_time", leftTime)
                    taskName = intent.getStringExtra("task_name")
                    isFocusTime = intent.getBooleanExtra("is_focus_time", true)
                }
                showWidget()
                setSubscription(intent)
                // The overlay comes first so the first tick has a view to update.
                startTimer()
            }

            "earning_updates" -> {
                binding?.winning =
                    IntentCompat.getParcelableExtra(intent, "earning_data", EstimatedEarningModel::class.java)
                setSubscription(intent)
            }

            "pause_session" -> pauseSession()
            "soft_stop_service" -> stopService()
        }
        return START_NOT_STICKY
    }

    private fun setSubscription(intent: Intent) {
        // The subscription changes only when the extra is present, so the last one shown stays.
        if (intent.hasExtra("subscription_info")) {
            binding?.subscription =
                IntentCompat.getParcelableExtra(intent, "subscription_info", MemberShip::class.java)
        }
    }

    private fun showWidget() {
        // The overlay is built once and only with overlay permission; without it the ticker still
        // counts and updateTimer returns early.
        if (binding == null && Settings.canDrawOverlays(this)) {
            val overlay = LayoutTimerOverlayBinding.inflate(LayoutInflater.from(this))
            // Uses Controller.windowHeight when it is positive, otherwise full height.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                if (Controller.windowHeight > 0) Controller.windowHeight else WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            )
            (getSystemService(WINDOW_SERVICE) as WindowManager).addView(overlay.root, params)
            // The stored estimate shows until an earning_updates intent replaces it.
            overlay.winning = AppSettings.getEarningEstimate()
            overlay.layoutSleepLogo.root.visibility = if (isFocusTime) View.GONE else View.VISIBLE
            overlay.dialogEndSession.root.visibility = View.GONE
            overlay.btnPauseSession.setOnClickListener { pauseSession() }
            // End only opens the confirm dialog; its positive button ends the session.
            overlay.btnEndSession.setOnClickListener { overlay.dialogEndSession.root.visibility = View.VISIBLE }
            overlay.dialogEndSession.buttonNegative.setOnClickListener { overlay.dialogEndSession.root.visibility = View.GONE }
            overlay.dialogEndSession.buttonClose.setOnClickListener { overlay.dialogEndSession.root.visibility = View.GONE }
            overlay.dialogEndSession.buttonPositive.setOnClickListener { endSession() }
            overlay.btnMakeTransparent.setOnClickListener { openApp() }
            binding = overlay
        }
        // Refreshed on every show_widget, even when the overlay already exists.
        binding?.txtLabel?.text = taskName
        updateTimer()
    }

    private fun startTimer() {
        // Guards against a second ticker, which would make the clock run twice as fast.
        if (timerJob?.isActive == true) return
        timerJob = scope.launch {
            // With leftTime 90 there are 90 ticks: a report of 60 seconds after tick 60, then one
            // of 30 when the time is up.
            while (isActive && leftTime > 0) {
                delay(1000)
                leftTime--
                unreported++
                updateTimer()
                if (isFocusTime && unreported >= 60) updateTaskFocusTime()
            }
            // Skipped when pause, end or stop cancelled the job, because those paths report and
            // send their own event.
            if (isActive) {
                if (isFocusTime) updateTaskFocusTime()
                sendSessionEvent(SessionEvent.SESSION_END)
                stopService()
            }
        }
    }

    private fun updateTimer() {
        val view = binding ?: return
        // For 3725 seconds the text is 01:02:05; negatives show as zero.
        val time = leftTime.coerceAtLeast(0)
        view.txtTimer.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60)
        view.layoutProgressBar.timerProgressBar.setMaxValue(totalTime.toFloat())
        // Progress is the elapsed time, e.g. total 1500 and left 1200 give 300.
        view.layoutProgressBar.timerProgressBar.progress = (totalTime - time).toFloat()
    }

    /**
     * Reports the seconds focused since the last report of the running task to the backend.
     */
    private suspend fun updateTaskFocusTime() {
        // With no stored task, unreported is not reset and keeps growing.
        val taskId = AppSettings.getTask()?.id ?: return
        val params = hashMapOf<String, Any>(
            "userTaskId" to taskId, "seconds" to unreported, "userId" to (AppSettings.getUser()?.id ?: "")
        )
        // Reset before the request, so ticks during the request count toward the next report.
        unreported = 0
        FocusRepository.updateTaskFocusTime(params).collect {
            // The returned task is saved only when the code is RESPONSE_OK.
            if (it.code == ApiEndpoints.RESPONSE_OK) AppSettings.saveTask(it.data)
        }
    }

    /**
     * Pauses the running task or sleep cycle at the backend and tells the app, which reloads.
     */
    private fun pauseSession() {
        // Stops the ticker first, so no seconds are added while the pause requests run.
        timerJob?.cancel()
        scope.launch {
            val params = HashMap<String, Any>()
            params["userId"] = AppSettings.getUser()?.id ?: ""
            params["updateType"] = "pause"
            // A stored task wins; the sleep cycle id is sent only when no task is stored.
            AppSettings.getTask()?.id?.let { params["userTaskId"] = it }
                ?: AppSettings.getSleepCycle()?.id?.let { params["userSleepCycleId"] = it }
            // Pending focus seconds are reported before the pause.
            if (isFocusTime) updateTaskFocusTime()
            // The answer is not read; the pause event follows once the flow completes.
            FocusRepository.pauseResumeCurrentSession(params).collect {}
            sendSessionEvent(SessionEvent.SESSION_PAUSE)
            stopService()
        }
    }

    private fun endSession() {
        timerJob?.cancel()
        scope.launch {
            if (isFocusTime) updateTaskFocusTime()
            // The end request is sent only for a stored task; a sleep cycle just gets the END
            // event.
            AppSettings.getTask()?.id?.let { taskId ->
                val params = hashMapOf<String, Any>("userTaskId" to taskId, "userId" to (AppSettings.getUser()?.id ?: ""))
                FocusRepository.endUserTask(params).collect {}
            }
            sendSessionEvent(SessionEvent.SESSION_END)
            stopService()
        }
    }

    private suspend fun sendSessionEvent(event: SessionEvent) {
        Controller.pauseSession.emit(event)
    }

    private fun openApp() {
        // Does nothing when the package has no launch intent.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun removeWidget() {
        // Clearing binding afterwards makes a second call harmless, since stopService and
        // onDestroy both call this.
        binding?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it.root) }
        binding = null
    }

    private fun stopService() {
        timerJob?.cancel()
        removeWidget()
        // stopSelf leads to onDestroy, which cancels the scope and its coroutines.
        stopSelf()
    }

    private fun buildNotification() = NotificationCompat.Builder(this, CHANNEL)
        .setContentTitle(getString(R.string.app_name))
        .setSmallIcon(R.drawable.notification_small_icon)
        .setOngoing(true)
        .setContentIntent(
            PendingIntent.getActivity(
                this, 0, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE
            )
        )
        .build()

    override fun onDestroy() {
        removeWidget()
        scope.cancel()
        running = false
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "focus_timer_channel"
        private const val NOTIFICATION_ID = 10746356
        /**
         * Set in onCreate and cleared in onDestroy; both accessors return it.
         */
        private var running = false

        fun isRunning(): Boolean = running

        fun isServiceRunning(): Boolean = running
    }
}
