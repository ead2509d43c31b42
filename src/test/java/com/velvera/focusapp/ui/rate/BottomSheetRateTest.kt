package com.velvera.focusapp.ui.rate

import androidx.appcompat.app.AppCompatActivity
import com.velvera.focusapp.ui.Stand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetRateTest {

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun feedbackIsSentToTheBackend() {
        Stand.loggedInDevice("feedback")
        var sent: Boolean? = null
        val feedback = BottomSheetFeedback.newInstance { sent = it }.also { it.show(host().supportFragmentManager, "feedback") }
        Stand.until { feedback.takeIf { it.isResumed } }
        feedback.binding.edtEmail.setText("bo@mail.test")
        feedback.binding.edtMessage.setText("Please add dark mode")
        feedback.binding.btnSend.performClick()
        assertEquals(true, Stand.until { sent })
        assertNotNull(Stand.backend.feedbackMessages().find { it["message"] == "Please add dark mode" })
    }
}
