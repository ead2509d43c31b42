/*
 * Opens the invite tab and waits for the user's link. The test then checks that sharing sends that
 * link through a chooser and that watching the tab's ad raises the saved balance to the backend's
 * value.
 */
package com.velvera.focusapp.ui.home.invite

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.onHome
import com.velvera.invitefriends.R as InviteR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14: the invite tab shows the user's link, shares it, and its rewarded ad raises the balance. */
@RunWith(RobolectricTestRunner::class)
class InviteTabTest {
    @Test
    fun inviteTabSharesTheLinkAndItsAdRaisesTheBalance() = onHome("invite") { home ->
        home.findViewById<View>(R.id.inviteMenuItem)!!.performClick()
        // ifEmpty keeps the wait going while the link field is still blank.
        val link = Stand.until { home.findViewById<TextView>(InviteR.id.inv_txt_link)?.text?.toString()?.ifEmpty { null } }!!
        // The link is passed as the failure message, so a wrong prefix shows what was displayed.
        assertTrue(link, link.startsWith(Stand.backend.baseUrl() + "invite/"))

        home.findViewById<View>(InviteR.id.inv_btn_share)!!.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated, but it still reads the wrapped share
        // intent.
        @Suppress("DEPRECATION")
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val start = AppSettings.getUser()!!.coinBalance
        home.findViewById<View>(InviteR.id.inv_btn_watch_ad)!!.performClick()
        // Only a balance above the one read before the tap ends the wait.
        val after = Stand.until { AppSettings.getUser()!!.coinBalance.takeIf { it > start } }!!
        assertEquals(Stand.backend.coinBalance(AppSettings.getUser()!!.id), after)
    }
}
