package com.velvera.focusapp.ui.home.sleep

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.sleep.repository.SleepRepository
import com.velvera.focusapp.databinding.DialogGeneralGoalBinding
import com.velvera.focusapp.R
import com.velvera.focusapp.music.MusicPlayerService
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.FocusScreens.spin
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.home.sleep.viewmodel.SleepViewModel
import com.velvera.focusapp.utility.DurationFormatter
import com.velvera.focusapp.views.spinnertimer.SpinnerTimer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import sleepaction.SleepCycleAction
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date

/** J11 sleep tab through Home's screen, J12 sleep music through the music screen and service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SleepTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    /** Runs the main looper, its clock [step] on each turn, until the backend's answers make [done] hold. */
    private fun await(step: Duration = Duration.ZERO, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
        assertTrue("no answer in time", done())
    }

    /** The sheet's choice as SleepFragment.startSession sends it: sound, music seconds, alarm an hour ahead. */
    private fun body(soundId: String, music: Long) = hashMapOf<String, Any>("sleepSoundIds" to soundId, "endMusicDurationInSec" to music,
        "endSleepCycleDate" to DurationFormatter.dateFormat().format(Date(System.currentTimeMillis() + 3_600_000)))

    private fun startCycle(music: Long = 600L): SleepCycle {
        val vm = SleepViewModel()
        vm.sleepState.send(SleepCycleAction.GetCategoryBasedSleepSoundListApi)
        await { vm.sleepState.value.loadingState.second == Status.COMPLETED }
        val sound = vm.sleepState.value.categoryBasedSleepSoundList!!.first().subCategoryList.first()
        vm.sleepState.send(SleepCycleAction.CreateSleepCycleApi(body(sound.id!!, music)))
        await { vm.sleepState.value.loadingState == Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.COMPLETED) }
        return vm.sleepState.value.createSleepCycle!!
    }

    private fun SpinnerTimer.wheel(id: Int) = findViewById<RecyclerView>(id)!!

    /** J11 from Home's sleep tab: a sound, a duration (more than the limit is refused), then a wake time picked on the
     *  alarm wheel; the cycle created ends at that time's next occurrence. A 07:30 AM alarm for one user, 11:00 PM for another. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the sounds show below the logo and the categories
    fun sleepTabStartsACycleEndingAtThePickedAlarm() {
        ShadowSettings.setCanDrawOverlays(true)
        Stand.online()
        for (alarm in listOf(LocalTime.of(7, 30), LocalTime.of(23, 0))) {
            val home = Stand.returningUser("sleep-alarm-${alarm.hour}")
            home.findViewById<View>(R.id.W1)!!.performClick()
            val tab = Stand.until { Stand.fragments(home.supportFragmentManager).filterIsInstance<SleepFragment>().firstOrNull()
                ?.takeIf { it.binding.listSubCategory.childCount > 0 } }!!
            tab.binding.listSubCategory.getChildAt(0).performClick()
            tab.binding.btnSetTimer.performClick()
            val timer = Stand.shown<BottomSheetSleepTimer>(home)!!
            spin(timer.binding.timePickerView.wheel(R.id.rvMinutes), 31)
            timer.binding.btnSetTimer.performClick()
            assertEquals(home.getString(R.string.M1), ShadowToast.getTextOfLatestToast())
            spin(timer.binding.timePickerView.wheel(R.id.rvMinutes), 10)
            timer.binding.btnSetTimer.performClick()
            val sheet = Stand.shown<BottomSheetSleepAlarm>(home)!!
            with(sheet.binding.timePickerView) {
                spin(wheel(R.id.rvHours), (alarm.hour + 11) % 12 + 1)
                spin(wheel(R.id.rvMinutes), alarm.minute)
                spin(wheel(R.id.rvSeconds), 0)
                spin(wheel(R.id.rvAbbreviations), if (alarm.hour < 12) SpinnerTimer.AM else SpinnerTimer.PM)
            }
            sheet.binding.btnSetTimer.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val query = hashMapOf<String, Any>("userId" to AppSettings.getUser()!!.id!!)
            val cycle = Stand.until { runBlocking { SleepRepository.getActiveUserSleepCycle(query).first().data } }!!
            assertEquals(cycle.id, (Stand.follow(home) as SleepMusicActivity).sleepData?.id)
            // The user leaves the app: the ad checks Home repeats while it lives stop with it.
            Stand.closeScreens()
            val now = LocalDateTime.now()
            val next = now.toLocalDate().atTime(alarm).let { if (it.isBefore(now)) it.plusDays(1) else it }
            assertEquals(next.format(DateTimeFormatter.ofPattern(DurationFormatter.dateFormat)), cycle.endSleepCycleDate)
            assertEquals(600L, cycle.endMusicDurationInSec)
        }
    }

    /** A user who started a sleep cycle (of [music] seconds of music) starts the app again: Home resumes the music
     *  screen, which starts the music service. */
    private fun openMusicScreen(device: String, music: Long = 600L): Pair<SleepMusicActivity, Intent> {
        val screen = Stand.follow(Stand.returningUser(device) { startCycle(music) }) as SleepMusicActivity
        var started: Intent? = null
        await {
            started != null || shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
                ?.takeIf { it.action == "com.velvera.focusapp.action.START_MUSIC_ACTION" }?.also { started = it } != null
        }
        return screen to started!!
    }

    @Test
    fun musicScreenFollowsTheVolumeAndEndsTheCycle() {
        val (screen, _) = openMusicScreen("music-volume")
        // The device writes a volume change to its settings, which the screen's observer watches.
        screen.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        screen.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        await { screen.binding.seekBarVolume.progress == 5 }

        assertTrue(screen.binding.btnEndSession.isShown)
        screen.binding.btnEndSession.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("DialogGeneralGoal") as DialogFragment
        DataBindingUtil.getBinding<DialogGeneralGoalBinding>(dialog.requireView())!!.buttonPositive.performClick()
        await(Duration.ofMillis(20)) { screen.isFinishing }
        val query = hashMapOf<String, Any>("userId" to AppSettings.getUser()!!.id!!)
        await { runBlocking { SleepRepository.getActiveUserSleepCycle(query).first().code } == 404 }
    }

    @Test
    fun theMusicTimerRunningOutEndsTheMusicAndTheScreenTurnsToTheSleepCycle() {
        val (screen, music) = openMusicScreen("music-timer", music = 1)
        Robolectric.buildService(MusicPlayerService::class.java, music).create().startCommand(0, 1)
        // The screen reports the end (0 seconds of music left) and shows the cycle the backend answers.
        await(Duration.ofMillis(100)) { screen.sleepData?.endMusicDurationInSec == 0L }
        assertTrue(screen.sleepData!!.isMusicTimeOver)
        await { screen.binding.layoutSleepLogo.layoutAnim.visibility == View.VISIBLE }
        assertEquals("00:00:00", screen.binding.txtSleepTimer.text.toString())
    }

    @Test
    fun musicServiceEndsTheCycle() {
        Stand.loggedInDevice("music-service")
        AppSettings.saveSleepCycle(startCycle())
        Robolectric.buildService(MusicPlayerService::class.java, Intent().setAction("com.velvera.focusapp.action.END_SESSION"))
            .create().startCommand(0, 1)
        val query = hashMapOf<String, Any>("userId" to AppSettings.getUser()!!.id!!)
        await { runBlocking { SleepRepository.getActiveUserSleepCycle(query).first().code } == 404 }
    }
}
