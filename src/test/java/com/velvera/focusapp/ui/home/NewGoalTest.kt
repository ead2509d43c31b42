/*
 * Walks the new-goal screen: it picks a task type from its sheet, types a name, and drags the
 * minutes wheel to 25. It then confirms the goal and checks both the focus tab's list and the
 * duration the backend stored. No goal is created beforehand, so the listed row and the single
 * stored task both come from this flow.
 */
package com.velvera.focusapp.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.focus.FocusRepository
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogGeneralNewGoalBinding
import com.velvera.focusapp.ui.dialog.DialogGeneralNewGoal
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.focus.TaskFragment
import com.velvera.focusapp.ui.home.focus.newgoal.BottomSheetGeneralTask
import com.velvera.focusapp.ui.home.focus.newgoal.NewGoalFragment
import com.velvera.focusapp.ui.setting.BottomSheetTimePicker
import com.velvera.focusapp.ui.Stand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J8: a custom goal named on the new-goal screen and timed on the wheel is stored as picked and listed on the focus tab. */
@RunWith(RobolectricTestRunner::class)
class NewGoalTest {
    @After
    fun close() = FocusScreens.close()

    @Test
    fun aCustomGoalOfTwentyFiveMinutesPickedOnTheWheelIsStoredAs1500Seconds() {
        val home = FocusScreens.home("new-goal")
        FocusScreens.shown<FocusFragment>(home).binding.btnNewGoal.performClick()
        // The test waits for mTaskList to fill before it taps choose-task.
        val goal = FocusScreens.shown<NewGoalFragment>(home) { it.mTaskList.isNotEmpty() }
        goal.binding.edtChooseTask.performClick()
        FocusScreens.shown<BottomSheetGeneralTask>(home) { it.binding.list.childCount > 0 }.binding.list.getChildAt(0).performClick()
        // The wait holds until the first row picked from the sheet appears as text in the
        // choose-task field.
        Stand.until(FocusScreens.WAIT) { goal.binding.edtChooseTask.text.takeIf { it.isNotEmpty() } }
        goal.binding.edtTaskName.setText("Read")
        goal.binding.edtChooseTime.performClick()
        val picker = FocusScreens.shown<BottomSheetTimePicker>(home)
        // spin drags the minutes wheel with touch events until 25 sits in its middle and the wheel
        // settles. The hours wheel is untouched, hence 00:25:00.
        FocusScreens.spin(picker.binding.timePickerView.findViewById<RecyclerView>(R.id.rvMinutes)!!, 25)
        picker.binding.btnOk.performClick()
        assertEquals("00:25:00", goal.binding.edtChooseTime.text.toString())

        goal.binding.btnStartSession.performClick()
        FocusScreens.binding<DialogGeneralNewGoalBinding>(FocusScreens.shown<DialogGeneralNewGoal>(home)).buttonPositive.performClick()
        val rows = FocusScreens.shown<TaskFragment>(home) { it.binding.rvTasks.isShown && it.binding.rvTasks.childCount > 0 }.binding.rvTasks
        assertEquals("Read", Stand.texts(rows).first())
        val stored = runBlocking { FocusRepository.getUserTaskList(mapOf("userId" to AppSettings.getUser()!!.id)).first().data }
        // 25 minutes × 60 = 1500 seconds, and single also requires that only this one task is
        // stored.
        assertEquals(1500L, stored!!.single().taskDurationInSec)
    }
}
