/*
 * Plays a looping audio track from a URL in a foreground service while a countdown runs, and keeps
 * an ongoing notification showing the time left. Intents sent to onStartCommand drive everything:
 * a start action stores the session times and prepares the player, and the other actions play,
 * pause, change the volume, adjust the countdown or end the session. Each tick turns the shared
 * timeLeft/timeSpent counters into flow emissions and a notification refresh. It also reports
 * elapsed seconds to SleepRepository every few ticks, and the reply can stop the service.
 * Coroutines run on the main dispatcher under one job, which onDestroy cancels.
 */
package com.velvera.focusapp.music

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.velvera.focusapp.shared.network.ApiEndpoints
import countdown.CountDownListener
import countdown.CountDownTimerBuilder
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.music.model.MusicStateModel
import com.velvera.focusapp.shared.extension.goToHome
import com.velvera.focusapp.timer.model.TimerUpdateModel
import com.velvera.focusapp.ui.home.sleep.SOURCE_COMPLETE
import com.velvera.focusapp.ui.home.sleep.TimerEvent
import com.velvera.focusapp.ui.home.sleep.TimerState
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.splash.SplashActivity
import com.velvera.focusapp.utility.AppUtils.logError
import app.prefs.AppSettings
import app.sleep.repository.SleepRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.util.HashMap
import java.util.Locale

/**
 * Runs only as a started service, since onBind returns null. The onAudioFocusChange override maps
 * focus changes the same way as the listeners built in requestAudioFocus.
 */
class MusicPlayerService : Service(), CoroutineScope, AudioManager.OnAudioFocusChangeListener {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set at the end of preparePlayer and cleared by resetPlayer. onDestroy pauses only while it
     * is true.
     */
    private var isPrepared = false
    private var audioManager: AudioManager? = null
    /**
     * Only one of this and legacyFocusListener is set, depending on API level. Both are kept so
     * abandonAudioFocus can release the exact request or listener that was registered.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var legacyFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    private lateinit var notificationManager: NotificationManager

    /**
     * Both counters are in seconds. Start and update intents overwrite them, and setTimerActive
     * moves them by one on each tick.
     */
    private var timeSpent: Long = 0
    private var timeLeft: Long = 0
    /**
     * When true, playMusic does nothing, the volume is forced to 0 after every command and
     * transmitToApi skips the network call.
     */
    private var isMusicOver: Boolean = false
    /**
     * Ticks counted since the last report. transmitToApi sets it back to 0.
     */
    private var elapsedSeconds = 0

    private var volume: Int = 0

    private var sleepCycle: SleepCycle? = null

    private var countDownTimer: CountDownTimerBuilder? = null

    /**
     * Parent of every launch in this service, so cancelling it in onDestroy stops pending emits
     * and API calls.
     */
    private val job = Job()
    /**
     * Lazy because exceptionHandler is declared below. An eager initializer would read it before
     * it is assigned. A launch with this context runs on IO but still inherits the scope's job.
     */
    private val sessionContext by lazy { Dispatchers.IO + exceptionHandler }

    override fun onBind(intent: Intent): IBinder? = null

    private var musicUrl: String = ""

    /**
     * Applies only to launches that include sessionContext. It just logs the message.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logError("MusicPlayerService", "" + exception.message.toString())
        }
    }

    private val notificationIcon = R.drawable.ic_notification

    /**
     * One mutable instance is updated in place and emitted again after every play or pause change.
     */
    private val musicState: MusicStateModel = MusicStateModel(0, 0, false)

    override fun onCreate() {
        super.onCreate()

        // The channel must exist before startForeground, because buildNotification targets
        // "musicplayer_channel".
        createNotificationChannel()
        initNotificationManager()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above, the foreground service type is passed explicitly. The same
            // notification id is later used by updateNotification, so refreshes replace this
            // notification.
            ServiceCompat.startForeground(
                this,
                10746355,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            startForeground(10746355, buildNotification())
        }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val currVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Volume reads fall back to 0 if the audio manager is unavailable.
        musicState.maxVolume = maxVolume ?: 0
        musicState.currentVolume = currVolume ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()

        // The timer is cancelled first so no tick touches the player while it is released below.
        countDownTimer?.cancel()

        isTimerRunning = false

        if (isPrepared)
            pauseMusic()
        mediaPlayer?.release()
        mediaPlayer = null
        abandonAudioFocus()
        // Cancelling the job drops any emit or repository call still in flight.
        job.cancel()
    }

    /**
     * START_NOT_STICKY means the system will not restart the service after killing it. A later
     * START action is needed to resume.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        when (intent.action) {
            "com.velvera.focusapp.action.START_MUSIC_ACTION" -> {
                // The extras are seconds. A missing extra reads as 0, which gives a zero-length
                // countdown.
                timeLeft = intent.getLongExtra("TIME_LEFT", 0L)
                timeSpent = intent.getLongExtra("TIME_SPEND", 0L)
                isMusicOver = intent.getBooleanExtra("IS_MUSIC_OVER", false)
                musicUrl = intent.getStringExtra("MUSIC_URL") ?: ""

                // Preparing the player runs on the IO dispatcher with the logging exception
                // handler attached.
                launch(sessionContext) {
                    setTimerAndInitMusic(musicUrl)
                }
            }
            "com.velvera.focusapp.action.UPDATE_TIMER_ACTION" -> {
                timeLeft = intent.getLongExtra("TIME_LEFT", 0L)
                timeSpent = intent.getLongExtra("TIME_SPEND", 0L)
                isMusicOver = intent.getBooleanExtra("IS_MUSIC_OVER", false)

                // When the music is over, the player pauses but the countdown keeps going. Only
                // the remaining time is adjusted below.
                if (isMusicOver) {
                    pauseMusic()
                }

                setTimeLeft(timeLeft)
            }
            "com.velvera.focusapp.action.PLAY_MUSIC_ACTION" -> {
                playMusic()
            }
            "com.velvera.focusapp.action.PAUSE_MUSIC_ACTION" -> {
                pauseMusic()
            }
            "com.velvera.focusapp.action.VOLUME_MUSIC_ACTION" -> {
                // The requested volume is stored even when it is not applied.
                volume = intent.getIntExtra("VOLUME", 0)
                if (!isMusicOver) setVolume(volume)
            }
            "com.velvera.focusapp.action.DESTROY_MUSIC_TIMER_ACTION" -> {
                stopService()
            }
            "com.velvera.focusapp.action.END_SESSION" -> {
                endSession()
            }
            else -> {
                // Do nothing
            }
        }

        // Runs after every action, so once the music is over, any volume change is overridden back
        // to 0.
        if (isMusicOver) {
            setVolume(0)
        }

        return START_NOT_STICKY
    }

    private fun initNotificationManager() {
        notificationManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        ) as NotificationManager
    }

    /**
     * The countdown is created only once per service instance. A repeated START re-prepares the
     * player but keeps the existing timer.
     */
    private fun setTimerAndInitMusic(url: String) {
        if (!isMusicOver) {
            preparePlayer(url)
        } else {
            // With the music over, no player is created; listeners are only told that playback is
            // off.
            musicState.isMusicPlaying = false
            launch {
                Controller.musicStateFlow.emit(musicState)
            }
        }

        if (countDownTimer == null) {
            startTimer()
        }
    }

    private fun preparePlayer(url: String) {
        // Releases any previous player before replacing it. MediaPlayer.create returns null when
        // it cannot prepare the URI, and the safe calls below then do nothing.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, Uri.parse(url))
        mediaPlayer?.isLooping = true
        // Playback starts before focus is requested. requestAudioFocus first drops any earlier
        // request.
        playMusic()
        requestAudioFocus()
        isPrepared = true
    }

    private fun playMusic() {
        // When mediaPlayer is null, isPlaying == false is false, so nothing starts and nothing is
        // emitted.
        if (mediaPlayer?.isPlaying == false && !isMusicOver) {
            mediaPlayer?.start()
            musicState.isMusicPlaying = true
            launch {
                Controller.musicStateFlow.emit(musicState)
            }
        }
    }

    private fun pauseMusic() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            // Rewinds to the start, so the next playMusic restarts the track rather than resuming
            // mid-track.
            mediaPlayer?.seekTo(0)
            musicState.isMusicPlaying = false
            launch {
                Controller.musicStateFlow.emit(musicState)
            }
        }
    }

    private fun startTimer() {
        // timeLeft is in seconds. For example, 1800 becomes 1,800,000 ms with a tick every 1000
        // ms.
        countDownTimer = CountDownTimerBuilder
            .millisInFuture(timeLeft * 1000)
            .countDownInterval(1000L)
            .listener(object : CountDownListener {
                override fun onTick(h: Long, m: Long, s: Long) {
                    logError("Time", "Hours: $h Minutes: $m seconds: $s")

                    val concatTime = String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s)

                    setTimerActive(true)
                    updateToMainThread(concatTime)

                    // The threshold comes from the user config and defaults to 30. With 30,
                    // elapsedSeconds counts 1..30, reports at 30 and is reset by transmitToApi, so
                    // a report goes out every 30 ticks. If transmitToApi returns early because the
                    // music is over, the count stays at 30 and stops growing.
                    if (elapsedSeconds < AppSettings
                            .getUserConfig()?.updateMusicTimerAtSec ?: 30
                    ) {
                        elapsedSeconds++
                        if (elapsedSeconds == AppSettings
                                .getUserConfig()?.updateMusicTimerAtSec ?: 30
                        ) {
                            transmitToApi(elapsedSeconds)
                        }
                    }
                }

                override fun onTimerFinish() {
                    handleTimerFinish()
                }
            })
            .build()

        countDownTimer?.start()
    }

    /**
     * setTimerActive(false) also moves the counters one more step and calls stopService. The final
     * report sends the current count plus two.
     */
    fun handleTimerFinish() {
        logError("TimerFinish", "true")
        setTimerActive(false)
        updateToMainThread("00:00:00")
        launch { Controller.appEntryPointStateFlow.emit(TimerState(0, TimerEvent(SOURCE_COMPLETE))) }
        transmitToApi(elapsedSeconds+2)
    }

    /**
     * The parameter shadows the field. The field is reset to 0 here while the passed value is what
     * gets sent.
     */
    private fun transmitToApi(elapsedSeconds: Int) {
        if (isMusicOver) {
            return
        }

        this.elapsedSeconds = 0

        val param = HashMap<String, Any>()
        param["userId"] = AppSettings.getUser()?.id.toString()
        param["seconds"] = elapsedSeconds

        launch {
            SleepRepository.saveSleepCycleDuration(param)
                .catch {
                    logError(
                        "Service API call Exception", "" + it.message.toString()
                    )
                }.collect { result ->
                    logError("Service API call", "ResultRemote")

                    // Overwritten on every reply, including with null when the reply has no data.
                    sleepCycle = result?.data

                    // On success, the cycle is published. When the server marks the music time
                    // over, the service stops and the app returns home. The RES_VERTS_ERROR code
                    // only returns home. Any other reply, including null, expires the timer and
                    // stops the service.
                    if (result?.code == ApiEndpoints.RESPONSE_OK && result.data != null) {
                        result.data?.let {
                            Controller.sleepCycleFlow.emit(it)
                            if(it.isMusicTimeOver){
                                stopSelf()
                                applicationContext.goToHome()
                            }
                        }
                    } else if (result?.code == ApiEndpoints.RES_VERTS_ERROR) {
                        applicationContext.goToHome()
                    } else {
                        releaseTimer(true)
                        stopSelf()
                    }
                }
        }
    }

    /**
     * Without a stored sleep cycle id, nothing is sent and the service keeps running.
     */
    private fun endSession() {
        val sleepCycleId = AppSettings.getSleepCycle()?.id

        if (sleepCycleId.isNullOrEmpty()) {
            return
        }

        val param = HashMap<String, Any>()
        param["userId"] = AppSettings.getUser()?.id.toString()
        param["userSleepCycleId"] = AppSettings.getSleepCycle()?.id.orEmpty()

        launch {
            SleepRepository.endUserSleepCycle(param)
                .catch {
                    logError(
                        "Service API call Exception", "" + it.message.toString()
                    )
                }.collect {
                    logError("Service API call", "ResultRemote")

                    // Teardown happens only once the repository flow emits. If it fails, catch
                    // logs the error and the session stays active.
                    stopService()
                    stopSelf()
                    applicationContext.goToHome()
                }
        }
    }

    /**
     * Called once per tick and once on finish, so each call counts as one second. For example,
     * timeLeft 10 and timeSpent 0 become 9 and 1. Passing false tears the service down instead of
     * refreshing the notification.
     */
    fun setTimerActive(active: Boolean) {
        isTimerRunning = active
        timeSpent++
        timeLeft--

        if (active) {
            updateNotification()
        } else {
            stopService()
        }
    }

    private fun updateNotification() {
        notificationManager.notify(10746355, buildNotification())
    }

    /**
     * Converts seconds to milliseconds. It does nothing before startTimer has created the timer.
     */
    private fun setTimeLeft(leftTime: Long) {
        countDownTimer?.setMillisLeft(leftTime * 1000)
    }

    /**
     * Removing the app's task triggers no cleanup here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Do nothing
    }

    /**
     * Rebuilt on every tick from the current timeLeft. setOnlyAlertOnce keeps these refreshes from
     * alerting again.
     */
    private fun buildNotification(): Notification {
        val title = getString(R.string.music_notification_title)

        // Splits the seconds into hours, minutes and seconds. For example, 3725 gives 1, 2 and 5,
        // shown as 01:02:05.
        val hour = timeLeft.toInt().div(60).div(60)
        val minutes = timeLeft.toInt().div(60).rem(60)
        val seconds = timeLeft.toInt().rem(60)

        val hourStringFormat = String.format("%02d", hour)
        val minuteStringFormat = String.format("%02d", minutes)
        val secondStringFormat = String.format("%02d", seconds)

        val message = getString(
            R.string.music_time_left,
            hourStringFormat,
            minuteStringFormat,
            secondStringFormat
        )

        // Tapping the notification opens SplashActivity.
        val intent = Intent(this, SplashActivity::class.java)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_MUTABLE
            )

        val killTimerIntent = Intent(this, MusicPlayerService::class.java)
        killTimerIntent.action = "com.velvera.focusapp.action.END_SESSION"
        val killTimerPendingIntent = PendingIntent.getService(
            this,
            0, killTimerIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val largeIcon = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_launcher
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationTitle: String
        val notificationText: String

        val bigText = NotificationCompat.BigTextStyle().also {
            it.setBigContentTitle(title)
            it.bigText(message)
        }

        notificationTitle = title
        notificationText = message

        return NotificationCompat.Builder(this, "musicplayer_channel")
            .setStyle(bigText)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setOngoing(true)
            .setSound(soundUri)
            .setVibrate(longArrayOf())
            .setSmallIcon(notificationIcon)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setLargeIcon(largeIcon)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "musicplayer_channel",
                "ExampleMusic",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // Removes sound at the channel level on O and above. The builder's setSound only
                // affects older versions.
                setSound(null, null)
                setShowBadge(true)
            }
            // Register the channel with the system
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Uses the API that matches how the focus was requested, then clears the stored handle so a
     * second call does nothing.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
            audioFocusRequest = null
        } else {
            legacyFocusListener?.let { audioManager?.abandonAudioFocus(it) }
            legacyFocusListener = null
        }
    }

    private fun requestAudioFocus() {
        // Dropping any earlier request first keeps repeated preparePlayer calls from stacking
        // focus listeners.
        abandonAudioFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener { focusChange ->
                        when (focusChange) {
                            // Focus gain and duckable loss both resume playback. Full or transient
                            // loss pauses, which also rewinds through pauseMusic.
                            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                                playMusic()
                            }

                            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                                pauseMusic()
                            }
                        }
                    }
                    .build()
                    .also { audioFocusRequest = it }
            )
        } else {
            audioManager?.requestAudioFocus(
                AudioManager.OnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                            playMusic()
                        }

                        AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                            pauseMusic()
                        }
                    }
                }.also { legacyFocusListener = it },
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request full focus.
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * The player pauses and the timer is cancelled before the foreground notification is removed
     * and the service stops.
     */
    private fun stopService() {
        resetPlayer()
        releaseTimer(false)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun resetPlayer() {
        pauseMusic()
        isPrepared = false
    }

    private fun releaseTimer(isExpired: Boolean) {
        // With no timer, this returns at once, so repeated calls are no-ops.
        if (countDownTimer == null) {
            return
        }

        // finish is invoked only when the caller marks the timer as expired. Cancel then always
        // follows.
        if (isExpired) {
            countDownTimer?.finish()
        }

        countDownTimer?.cancel()

        isTimerRunning = false
        countDownTimer = null
    }

    /**
     * Sets the system music stream volume without sound or vibration feedback. The new value
     * reaches listeners only with the next musicState emit.
     */
    private fun setVolume(volume: Int) {
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            volume,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
        musicState.currentVolume = volume
    }

    private fun updateToMainThread(concatTime: String) {
        // The counters are read when the coroutine runs on the main thread, not when this is
        // called. The second flow gets the remaining time in milliseconds.
        launch {
            val timerData = TimerUpdateModel(timeSpent, timeLeft, concatTime, isRunning())
            Controller.timerUpdateFlow.emit(timerData)
            Controller.timeZoneTime.emit(TimerState(timeLeft * 1000) to false)
        }
    }

    /**
     * Same mapping as the listeners registered in requestAudioFocus.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                playMusic()
            }
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pauseMusic()
        }
    }

    /**
     * The main dispatcher is the default, and job ties every coroutine to the service's lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    companion object {
        /**
         * A companion field, so it is shared by all instances and readable without a service
         * reference through isRunning and isMusicPlaying.
         */
        private var isTimerRunning = false

        /**
         * Lets other components end the session by sending the same action the service handles in
         * endSession.
         */
        fun sendEndSession(context: Context) {
            val killTimerIntent = Intent(context, MusicPlayerService::class.java)
            killTimerIntent.action = "com.velvera.focusapp.action.END_SESSION"
            context.startService(killTimerIntent)
        }

        fun isRunning(): Boolean {
            return isTimerRunning
        }

        val musicPlayStateFlow get() = Controller.musicStateFlow.map { it.isMusicPlaying }

        /**
         * True only while the timer runs and the most recent cached music state says playing. It
         * is false when the cache is empty.
         */
        fun isMusicPlaying(): Boolean =
            isTimerRunning && Controller.musicStateFlow.replayCache.lastOrNull()?.isMusicPlaying == true
    }

}
