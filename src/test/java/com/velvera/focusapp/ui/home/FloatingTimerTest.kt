package com.velvera.focusapp.ui.home

import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import org.robolectric.RuntimeEnvironment
import app.focus.FocusRepository
import app.prefs.AppSettings
import com.velvera.focusapp.timer.service.FloatingViewService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** J7: the floating timer shows the running session over other apps and reports its focus time. */
@RunWith(RobolectricTestRunner::class)
class FloatingTimerTest {

    private fun showWidget(leftSeconds: Long): FloatingViewService {
        ShadowSettings.setCanDrawOverlays(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), FloatingViewService::class.java)
            .setAction("show_widget").putExtra("left_time", leftSeconds)
            .putExtra("total_duration_time", leftSeconds).putExtra("task_name", "Read")
        return Robolectric.buildService(FloatingViewService::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun widgetCountsDownAndReportsTheFocusedMinute() {
        HomeBackend.signIn()
        val task = HomeBackend.startedTask(300)
        val service = showWidget(300)
        val windowManager = service.getSystemService(WindowManager::class.java)
        assertEquals(1, Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        HomeBackend.idleUntil { AppSettings.getTask()?.focusedTimeInSec == 60L }
        assertEquals(task.id, AppSettings.getTask()?.id)
        assertTrue(FloatingViewService.isRunning())
    }

    @Test
    fun theEndOfTheTimeIsReportedAndEndsTheWidget() {
        HomeBackend.signIn()
        HomeBackend.startedTask(60)
        val service = showWidget(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        HomeBackend.idleUntil { shadowOf(service).isStoppedBySelf }
        assertEquals(5L, AppSettings.getTask()?.focusedTimeInSec)
    }

    @Test
    fun pauseSessionPausesTheTaskAtTheBackendAndStops() {
        val user = HomeBackend.signIn()
        val task = HomeBackend.startedTask(300)
        val service = showWidget(300)
        service.onStartCommand(Intent("pause_session"), 0, 2)
        HomeBackend.idleUntil { shadowOf(service).isStoppedBySelf }

        val active = runBlocking {
            FocusRepository.getActiveUserTask(mapOf("userId" to user.id!!)).first().data
        }
        assertEquals(task.id, active?.activeUserTask?.id)
        assertEquals(true, active?.activeUserTask?.isPaused)
    }
}
