/*
 * Opens Home with one created 300-second goal that has not been started, taps Start on its row,
 * and confirms both the alert and the new-goal sheet. It then checks that the focus panel and the
 * floating widget show the goal, and that the log records exactly one start request.
 */
package com.velvera.focusapp.ui.home

import android.content.DialogInterface
import android.view.View
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogGeneralNewGoalBinding
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.dialog.DialogGeneralNewGoal
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.focus.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** J6: the focus tab lists the user's goals; a tapped goal starts and the panel and the widget show it at once. */
@RunWith(RobolectricTestRunner::class)
class FocusTabTest {
    @After
    fun close() = FocusScreens.close()

    @Test
    fun aTappedGoalStartsAndShowsOnThePanelAndTheWidget() {
        val home = FocusScreens.home("focus-tab") { HomeBackend.createdTask(300) }
        // The wait holds until the list is visible and has laid out a row, whose first two texts
        // are the title and a zero elapsed time.
        val rows = FocusScreens.shown<TaskFragment>(home) { it.binding.rvTasks.isShown && it.binding.rvTasks.childCount > 0 }.binding.rvTasks
        assertEquals(listOf("Read", "00:00:00"), Stand.texts(rows).take(2))

        // alert counts the shown dialogs before the tap, so it returns only the confirmation this
        // tap opens.
        val confirm = FocusScreens.alert { rows.getChildAt(0).findViewById<View>(R.id.btnStart)!!.performClick() }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        FocusScreens.binding<DialogGeneralNewGoalBinding>(FocusScreens.shown<DialogGeneralNewGoal>(home)).buttonPositive.performClick()

        val panel = FocusScreens.shown<FocusFragment>(home) { it.binding.txtLabel.isShown }.binding
        assertEquals("Read", panel.txtLabel.text.toString())
        assertTrue(panel.btnEndSession.isShown)
        val widget = FocusScreens.Widget()
        Stand.until(FocusScreens.WAIT) { widget.got("show_widget").takeIf { it } }
        assertEquals("Read", widget.view()!!.txtLabel.text.toString())
        // Exactly one Requested entry shows that the two confirmations did not start the goal
        // twice.
        assertEquals(1, ShadowLog.getLogsForTag("StartUserTaskAPI").count { it.msg == "Requested" })
    }
}
