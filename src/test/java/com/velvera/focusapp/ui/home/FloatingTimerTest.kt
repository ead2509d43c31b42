package com.velvera.focusapp.ui.home

import android.os.Looper
import android.view.View
import app.focus.FocusRepository
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogGeneralGoalBinding
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.dialog.DialogGeneralGoal
import com.velvera.focusapp.ui.home.focus.FocusFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J7: the widget shows the running goal over other apps, counts it down and reports it; the goal's end reaches it. */
@RunWith(RobolectricTestRunner::class)
class FloatingTimerTest {
    /**
     * Destroying the service and closing the screens here keeps them from answering the app's
     * intents and events in the next test.
     */
    @After
    fun close() = FocusScreens.close()

    /** The widget reports a focused minute; once the rest of the time has passed, back on the focus tab the complete
     *  sheet shows the coins credited for the goal and the widget stops. */
    @Test
    fun theWidgetCountsTheGoalDownAndAGoalThatRanOutShowsTheCompleteSheet() {
        // The goal is created and started inside before, so Home opens with an active 120-second
        // task already saved in AppSettings.
        val home = FocusScreens.home("widget-runs-out") { HomeBackend.startedTask(120) }
        val userId = AppSettings.getUser()!!.id!!
        // A new Widget has no actions yet, and got drains the application's started-service queue,
        // so intents sent before this line are still delivered.
        val widget = FocusScreens.Widget()
        Stand.until(FocusScreens.WAIT) { widget.got("show_widget").takeIf { it } }
        assertEquals("Read", widget.view()!!.txtLabel.text.toString())
        // Moving the main looper 60 seconds lets the service tick for a minute, and the wait holds
        // until the saved task reports exactly 60 focused seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Stand.until(FocusScreens.WAIT) { AppSettings.getTask()?.focusedTimeInSec?.takeIf { it == 60L } }

        Stand.backend.advanceClock(60)
        // Leaving for stats and coming back makes the focus tab show again, and that is where the
        // complete sheet is expected.
        home.findViewById<View>(R.id.statsMenuItem)!!.performClick()
        home.findViewById<View>(R.id.homeMenuItem)!!.performClick()
        val sheet = FocusScreens.shown<DialogGeneralGoal>(home)
        assertEquals("2", FocusScreens.binding<DialogGeneralGoalBinding>(sheet).txtCoins.text.toString())
        // Gson parses JSON numbers into a Map as Double, hence 2.0, and single requires exactly
        // one Goal reward entry.
        val credits = HomeBackend.post("getUserNotificationsEstablished", mapOf("userId" to userId))["data"] as List<*>
        assertEquals(2.0, credits.map { it as Map<*, *> }.single { it["title"] == "Goal reward" }["coins"])
        // stopped confirms that the service stopped itself after soft_stop_service, and it
        // destroys the service as the device would.
        Stand.until(FocusScreens.WAIT) { widget.got("soft_stop_service").takeIf { it } }
        assertTrue(widget.stopped())
    }

    /**
     * Blocks on the repository flow's first emission; null means the backend holds no active task.
     */
    private fun activeTask(userId: String) =
        runBlocking { FocusRepository.getActiveUserTask(mapOf("userId" to userId)).first().data?.activeUserTask }

    /** A user whose earnings reached the daily limit: once the widget runs, the focus tab's next check pauses it. */
    @Test
    fun atTheDailyLimitTheFocusTabPausesTheWidget() {
        // The earnings are credited before Home opens, so the daily limit has been reached at the
        // focus tab's first check.
        val home = FocusScreens.home("widget-limit") {
            HomeBackend.startedTask(600)
            Stand.backend.earn(AppSettings.getUser()!!.id!!, 600)
        }
        val widget = FocusScreens.Widget()
        Stand.until(FocusScreens.WAIT) { widget.got("show_widget").takeIf { it } }
        home.findViewById<View>(R.id.statsMenuItem)!!.performClick()
        home.findViewById<View>(R.id.homeMenuItem)!!.performClick()
        // The pause must be delivered before the service stops, and the backend then keeps the
        // task as paused instead of ending it.
        Stand.until(FocusScreens.WAIT) { widget.got("pause_session").takeIf { it } }
        Stand.until(FocusScreens.WAIT) { widget.stopped().takeIf { it } }
        assertEquals(true, activeTask(AppSettings.getUser()!!.id!!)?.isPaused)
    }

    @Test
    fun endingTheGoalOnTheFocusTabStopsTheWidget() {
        val home = FocusScreens.home("widget-end") { HomeBackend.startedTask(600) }
        val userId = AppSettings.getUser()!!.id!!
        val widget = FocusScreens.Widget()
        Stand.until(FocusScreens.WAIT) { widget.got("show_widget").takeIf { it } }
        // The wait covers the end button being shown, not just the fragment being resumed.
        FocusScreens.shown<FocusFragment>(home) { it.binding.btnEndSession.isShown }.binding.btnEndSession.performClick()
        FocusScreens.binding<DialogGeneralGoalBinding>(FocusScreens.shown<DialogGeneralGoal>(home)).buttonPositive.performClick()
        Stand.until(FocusScreens.WAIT) { widget.got("soft_stop_service").takeIf { it } }
        assertTrue(widget.stopped())
        // Ending the goal leaves the backend with no active task for the user.
        assertNull(activeTask(userId))
    }
}
