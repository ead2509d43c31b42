package com.velvera.focusapp.ui.home

import android.content.Intent
import android.net.Uri
import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1 and J5: the splash captures a referral deep link, and Home records the new user as referred by the link's owner. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    @Test
    fun aNewUserWhoOpensTheAppThroughAReferralLinkIsReferredByItsOwner() {
        Stand.returningUser("referrer")
        val a = AppSettings.getUser()!!.id!!
        val config = HomeBackend.post("getReferralConfig", mapOf("userId" to a, "packageName" to "com.velvera.focusapp"))
        val link = (config["data"] as Map<*, *>)["referralLink"] as String
        Stand.home("referred", Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val b = AppSettings.getUser()!!.id!!
        assertEquals(a, Stand.until { Stand.backend.referrerOf(b) })
    }
}
