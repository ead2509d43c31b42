/*
 * Checks that two minutes of focus on one goal appear in the focus tab's weekly chart and its
 * earning view. The setup block records 120 seconds on a started task, ends the task and clears
 * the saved task. Home then opens with no running goal. The test switches tabs and waits each time
 * until the fragment shows data.
 */
package com.velvera.focusapp.ui.home.focus

import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.FocusScreens
import com.velvera.focusapp.ui.home.HomeBackend
import com.velvera.focusapp.ui.home.focus.statistic.FocusStatisticEarningFragment
import com.velvera.focusapp.ui.home.focus.statistic.FocusStatisticWeeklyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** J9: the focus tab's statistics show the two minutes the user focused on a goal today. */
@RunWith(RobolectricTestRunner::class)
class FocusStatisticTest {
    @After
    fun close() = FocusScreens.close()

    @Test
    fun statisticsShowTheFocusedTimeByDayAndByGoal() {
        // The setup runs before Home opens, so the first statistics load already includes the
        // finished task.
        val home = FocusScreens.home("focus-statistic") {
            val userId = AppSettings.getUser()!!.id!!
            val task = HomeBackend.startedTask(600)
            HomeBackend.post("updateTaskFocusTime", mapOf("userTaskId" to task.id!!, "userId" to userId, "seconds" to 120))
            HomeBackend.post("endUserTask", mapOf("userTaskId" to task.id!!, "userId" to userId))
            AppSettings.saveTask(null)
        }
        FocusScreens.shown<FocusFragment>(home).binding.tabLayout.getTabAt(1)!!.view.performClick()
        // A chart with no data counts as 0, so the wait goes on until today's bar is above zero.
        val weekly = FocusScreens.shown<FocusStatisticWeeklyFragment>(home) { (it.binding.chartBar.data?.yMax ?: 0f) > 0f }.binding
        // dayOfWeek gives Monday as 1 through Sunday as 7, and % 7 turns Sunday into 0. Wednesday
        // gives 3, and Sunday gives 0.
        val today = LocalDate.now().dayOfWeek.value % 7
        // 120 seconds appear on the bar chart as 2 (minutes).
        assertEquals(List(7) { if (it == today) 2f else 0f }, weekly.chartBar.data!!.getDataSetByIndex(0).values.map { it.y })

        FocusScreens.shown<FocusStatisticFragment>(home).binding.tabLayout.getTabAt(1)!!.view.performClick()
        val earning = FocusScreens.shown<FocusStatisticEarningFragment>(home) { it.binding.rvEarning.childCount > 0 }.binding
        // The pie chart holds the raw 120 seconds.
        assertEquals(listOf(120f), earning.pieChart.data!!.getDataSetByIndex(0).values.map { it.y })
        assertEquals(listOf("Read", "00:02:00"), Stand.texts(earning.rvEarning).take(2))
    }
}
