package com.velvera.focusapp.ui.home.statistics

import android.view.View
import app.prefs.AppSettings
import app.sleep.repository.SleepRepository
import backend.Backend
import com.github.mikephil.charting.charts.LineChart
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.utility.DurationFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** J10: the stats tab's bed-time and weekly-earning lines show what the stand-in stored for this week. */
@RunWith(RobolectricTestRunner::class)
class StatisticTest {
    /** The stand-in's clock goes back only with a reset. */
    @After
    fun resetClock() = Backend.shared().reset()

    private fun LineChart.line(): List<Float> = data!!.getDataSetByIndex(0).values.map { it.y }

    @Test
    fun statsTabShowsTheStoredBedTimeAndEarning() {
        // The server's clock stands at 22:00 tonight (or later), so the night's bed time falls on today, in this week.
        val tonight = LocalDate.now().atTime(22, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        lateinit var cycle: SleepCycle
        val home = Stand.returningUser("stats") {
            val userId = AppSettings.getUser()!!.id!!
            Backend.shared().advanceClock(maxOf(0, tonight - System.currentTimeMillis()) / 1000)
            Backend.shared().giveCoins(userId, 500)
            cycle = runBlocking {
                SleepRepository.createSleepCycle(mapOf("userId" to userId, "sleepSoundIds" to "ss_rain", "endMusicDurationInSec" to 600,
                    "endSleepCycleDate" to DurationFormatter.dateFormat().format(Date(tonight + 86_400_000)))).first().data!!
            }
        }
        home.findViewById<View>(R.id.statsMenuItem)!!.performClick()
        val bed = Stand.until { home.findViewById<LineChart>(R.id.bedTimeLineChart)?.takeIf { it.data != null } }!!
        val earning = home.findViewById<LineChart>(R.id.weeklyEarningLineChart)!!
        // The user leaves the app: the ad checks Home repeats while it lives stop with it.
        Stand.closeScreens()
        val today = LocalDate.now().dayOfWeek.value % 7
        val bedTime = Instant.parse(cycle.startSleepCycleDate).atZone(ZoneId.systemDefault()).toLocalTime().toSecondOfDay()
        assertEquals(List(7) { if (it == today) bedTime.toFloat() else 0f }, bed.line())
        // 500 coins at 10 coins a cent (data.json) are 0.50 $.
        assertEquals(List(7) { if (it == today) 0.5f else 0f }, earning.line())
    }
}
