package com.velvera.focusapp.ui.setting

import com.velvera.focusapp.ui.Stand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {

    private fun send(name: String, email: String, message: String): ContactUsActivity {
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        contact.binding.edtUserName.setText(name)
        contact.binding.edtEmail.setText(email)
        contact.binding.edtMessage.setText(message)
        contact.binding.btnSend.performClick()
        return contact
    }

    @Test
    fun messageReachesTheBackendAndSuccessShows() {
        Stand.loggedInDevice("contact")
        send("Ana", "ana@mail.test", "Timer stops at night")
        assertNotNull(Stand.until { Stand.backend.feedbackMessages().find { it["message"] == "Timer stops at night" } })
        assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
    }

    @Test
    fun invalidEmailIsNotSent() {
        Stand.loggedInDevice("contact-bad")
        val before = Stand.backend.feedbackMessages().size
        send("Ana", "ana-at-mail", "Hello")
        Stand.until(500) { null }
        assertEquals(before, Stand.backend.feedbackMessages().size)
        assertEquals("K0", ShadowToast.getTextOfLatestToast())
    }
}
