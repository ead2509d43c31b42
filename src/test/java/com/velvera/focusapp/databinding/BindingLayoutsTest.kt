package com.velvera.focusapp.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.home.statistics.WeekModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Real layouts bound by their binding classes: root tags, binding_N tags and ids must fill every
// slot with a view of the type the class casts to.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun inflate(layout: Int) = inflater.inflate(layout, null, false)

    @Test
    fun rowWeekShowsItsWeek() {
        val binding = RowWeekBindingImpl(null, inflate(R.layout.row_week))
        binding.week = WeekModel("Mon", 1).apply { selected = true }
        binding.executePendingBindings()
        assertEquals("Mon", binding.tvItemName.text.toString())
        assertTrue(binding.tvItemName.isSelected)
    }

    @Test
    fun taggedAndIdViewsFillTheSlots() {
        val earning = LayoutStatisticYourEarningBindingImpl(null, inflate(R.layout.layout_statistic_your_earning))
        assertNotNull(earning.yourEarningLineChart)
        val dialog = DialogEndSessionBindingImpl(null, inflate(R.layout.dialog_end_session))
        assertNotNull(dialog.buttonPositive)
        assertEquals(dialog.mainLayout, dialog.root)
    }
}
