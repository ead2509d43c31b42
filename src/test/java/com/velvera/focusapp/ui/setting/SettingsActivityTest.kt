/*
 * Drives Settings under Robolectric. From a returning user's Home, the toolbar's user image opens
 * Settings, whose first row must read the specialized-reward text. The row at adapter position 4
 * opens the tutorial. Tapping Next once per tutorial page finishes the tutorial without starting
 * another screen, and Settings stays open.
 */
package com.velvera.focusapp.ui.setting

import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.useronboarding.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Runs after each test, so screens opened here do not carry into the next test.
     */
    @After
    fun closeScreens() = Stand.closeScreens()


    /** J18, J4: Settings opens from the toolbar and shows its rows; the tutorial row opens the tutorial, which closes back. */
    @Test
    fun tutorialRowOpensTheTutorialWhichClosesBackToSettings() {
        val home = Stand.returningUser("settings")
        Stand.toolbar(home).userImage.performClick()
        val settings = Stand.follow(home) as SettingsActivity
        val list = settings.binding.rvItems
        assertEquals(settings.getString(R.string.specialized_reward), Stand.texts(Stand.rows(list)[0]).first())
        list.scrollToPosition(4)
        // Position 4 may not be bound until it is scrolled to, so its holder is polled after the
        // scroll.
        Stand.until { list.findViewHolderForAdapterPosition(4) }!!.itemView.performClick()
        val intro = Stand.follow(settings) as IntroActivity
        repeat(intro.viewPagerAdapter!!.itemCount) { intro.binding.btnNext.performClick() }
        assertTrue(intro.isFinishing)
        assertNull(Stand.next(intro, 500))
        assertFalse(settings.isFinishing)
    }
}
