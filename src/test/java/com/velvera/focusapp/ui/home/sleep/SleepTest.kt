package com.velvera.focusapp.ui.home.sleep

import android.content.Intent
import android.os.Looper
import app.event.AppEvent
import app.prefs.AppSettings
import app.sleep.repository.SleepRepository
import app.state.UiState.LoadState
import backend.Backend
import com.velvera.focusapp.music.MusicPlayerService
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.home.sleep.viewmodel.SleepViewModel
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.DurationFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sleepaction.SleepCycleAction
import java.util.Date

/** J11 sleep tab and J12 sleep music, through the view model, repository and service against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SleepTest {
    @Before
    fun login() {
        System.setProperty("backend.url", Backend.shared().baseUrl())
        Backend.shared().reset()
        val vm = UserViewModel()
        vm.uiState.send(AppEvent.RequestAppConfig)
        await { vm.uiState.value.loadState == LoadState("loginEstablished", Status.COMPLETED) }
        AppSettings.saveUser(vm.uiState.value.sessionInfo?.user)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer in time", done())
    }

    /** The sheet's choice as SleepFragment.startSession sends it: sound, music seconds, alarm an hour ahead. */
    private fun body(soundId: String) = hashMapOf<String, Any>("sleepSoundIds" to soundId, "endMusicDurationInSec" to 600L,
        "endSleepCycleDate" to DurationFormatter.dateFormat().format(Date(System.currentTimeMillis() + 3_600_000)))

    private fun startCycle(): SleepCycle {
        val vm = SleepViewModel()
        vm.sleepState.send(SleepCycleAction.GetCategoryBasedSleepSoundListApi)
        await { vm.sleepState.value.loadingState.second == Status.COMPLETED }
        val sound = vm.sleepState.value.categoryBasedSleepSoundList!!.first().subCategoryList.first()
        vm.sleepState.send(SleepCycleAction.CreateSleepCycleApi(body(sound.id!!)))
        await { vm.sleepState.value.loadingState == Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.COMPLETED) }
        return vm.sleepState.value.createSleepCycle!!
    }

    @Test
    fun sleepTabStartsACycle() {
        val cycle = startCycle()
        assertEquals(600L, cycle.endMusicDurationInSec)
        assertTrue(cycle.isUserSleepCycleRunning)
    }

    @Test
    fun musicServiceEndsTheCycle() {
        AppSettings.saveSleepCycle(startCycle())
        Robolectric.buildService(MusicPlayerService::class.java, Intent().setAction("com.velvera.focusapp.action.END_SESSION"))
            .create().startCommand(0, 1)
        val query = hashMapOf<String, Any>("userId" to AppSettings.getUser()!!.id!!)
        await { runBlocking { SleepRepository.getActiveUserSleepCycle(query).first().code } == 404 }
    }
}
