/*
 * Sends messages through the contact screen and checks what reaches the backend and what the user
 * sees. Every test follows one path: Home, then Settings through the profile picture, then the
 * second row, confirming its dialog, and finally the contact form. The tests cover a message that
 * arrives, one that gets no answer, and an e-mail the screen refuses.
 */
package com.velvera.focusapp.ui.setting

import android.app.AlertDialog
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J18, J20: Settings' contact row, once the contact dialog is proceeded, opens contact us, which sends a message with a valid e-mail. */
@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    /**
     * Returns as soon as send is tapped, so each test does its own waiting for the result.
     */
    private fun send(device: String, name: String, email: String, message: String): ContactUsActivity {
        val home = Stand.returningUser(device)
        Stand.toolbar(home).userImage.performClick()
        val settings = Stand.follow(home) as SettingsActivity
        // Row index 1 is the contact row, and it first opens a confirmation dialog.
        Stand.tapRow(settings.binding.rvItems, 1)
        // Takes the newest framework AlertDialog that is still showing and proceeds through its
        // positive button.
        Stand.until { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }!!
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val contact = Stand.follow(settings) as ContactUsActivity
        contact.binding.edtUserName.setText(name)
        contact.binding.edtEmail.setText(email)
        contact.binding.edtMessage.setText(message)
        contact.binding.btnSend.performClick()
        return contact
    }

    @Test
    fun messageReachesTheBackendAndSuccessShows() {
        // The message text is unique here, so finding it in the backend's feedback proves this
        // send arrived.
        send("contact", "Ana", "ana@mail.test", "Timer stops at night")
        assertNotNull(Stand.until { Stand.backend.feedbackMessages().find { it["message"] == "Timer stops at night" } })
        assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
    }

    /** A message that gets no answer (the network drops) ends the progress and shows the error. */
    @Test
    fun aMessageWithNoAnswerShowsTheError() {
        // The backend leaves this call unanswered, and finally clears it again so later tests get
        // their replies.
        Stand.backend.unanswered = "sendMessageEstablished"
        try {
            val contact = send("contact-drop", "Ana", "ana@mail.test", "Hello")
            val error = contact.getString(R.string.U)
            // The error dialog must contain the text of R.string.U.
            assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && error in Stand.texts(it.window!!.decorView) } })
            // The send button is enabled again after the failure, so the user can retry.
            assertTrue(contact.binding.btnSend.isEnabled)
        } finally {
            Stand.backend.unanswered = null
        }
    }

    @Test
    fun invalidEmailIsNotSent() {
        // The feedback list may already hold messages from other tests, so the check compares
        // counts and not contents.
        val before = Stand.backend.feedbackMessages().size
        send("contact-bad", "Ana", "ana-at-mail", "Hello")
        // The block never yields a value, so this only gives a refused send time to reach the
        // backend if it were sent.
        Stand.until(500) { null }
        assertEquals(before, Stand.backend.feedbackMessages().size)
        // The refusal shows as the toast text "K0".
        assertEquals("K0", ShadowToast.getTextOfLatestToast())
    }
}
