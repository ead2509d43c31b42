package com.velvera.focusapp.ui.rate

import android.content.Intent
import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.subscription.BottomSheetMemberShip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: the rate sheet that a returning user meets at Home's start. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetRateTest {

    /** A user's second start of the app (a new process): Home shows the rate sheet. */
    private fun rateSheet(id: String): Pair<HomeActivity, BottomSheetRate> {
        // The first start offers the membership (the rate sheet waits for a later start).
        Stand.shown<BottomSheetMemberShip>(Stand.home(id))!!
        val home = Stand.nextStart()
        return home to Stand.shown<BottomSheetRate>(home)!!
    }

    @Test
    fun anEmojiOpensTheStorePage() {
        val (home, rate) = rateSheet("rate")
        assertEquals(listOf("\uD83D\uDE16", "\uD83D\uDE12", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE0D"), Stand.texts(rate.binding.rvEmoji))
        Stand.tapRow(rate.binding.rvEmoji, 4)
        val store = Stand.until { shadowOf(home).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${home.packageName}", store.dataString)
        assertEquals(true, AppSettings.instance.getWasFeedbackShown())
    }

    @Test
    fun closingItOpensFeedbackThatIsSentToTheBackend() {
        val (home, rate) = rateSheet("feedback")
        rate.binding.btnClose.performClick()
        val feedback = Stand.shown<BottomSheetFeedback>(home)!!
        feedback.binding.edtEmail.setText("bo@mail.test")
        feedback.binding.edtMessage.setText("Please add dark mode")
        feedback.binding.btnSend.performClick()
        assertNotNull(Stand.until { Stand.backend.feedbackMessages().find { it["message"] == "Please add dark mode" } })
    }
}
