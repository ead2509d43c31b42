package com.velvera.focusapp.ui.notification

import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.FocusScreens
import com.velvera.focusapp.ui.setting.SettingsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: from Home through Settings, the toolbar's bell lists the user's notifications page by page; the switch turns them off. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    @Test
    fun notificationsListPageByPageAndTheSwitchTurnsThemOff() {
        val home = Stand.returningUser("notifications") { repeat(25) { Stand.backend.giveCoins(AppSettings.getUser()!!.id, 10L + it) } }
        // Home's toolbar has no bell: the user opens Settings (the profile picture), whose toolbar has one.
        Stand.toolbar(home).userImage.performClick()
        val settings = Stand.follow(home) as SettingsActivity
        assertTrue(settings.binding.layoutToolbar.btnNotification.isShown)
        settings.binding.layoutToolbar.btnNotification.performClick()
        val screen = Stand.follow(settings) as NotificationActivity
        val list = screen.binding.rvItems
        val first = Stand.until(FocusScreens.WAIT) { Stand.texts(list).takeIf { "+34" in it } }!!
        assertTrue("Coins added" in first)
        // The user scrolls to the end of the list until the next page (with the oldest, "Welcome") shows.
        val end = Stand.until(FocusScreens.WAIT) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Stand.texts(list).takeIf { "Welcome" in it }
        }!!
        assertTrue("+10" in end)

        assertTrue(AppSettings.isNotificationOn)
        screen.binding.layoutToolbar.btnSwitch.performClick()
        assertFalse(AppSettings.isNotificationOn)
    }
}
