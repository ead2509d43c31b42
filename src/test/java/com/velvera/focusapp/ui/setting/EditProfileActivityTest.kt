/*
 * Opens the profile screen from Home's toolbar through ivSettings, then checks saving a name,
 * retrying after an empty name, a save that gets no answer, and a gallery photo upload. Results
 * are read from the user saved in AppSettings, from the dialogs shown, or by downloading the
 * stored photo URL. Each test starts Home under its own id.
 */
package com.velvera.focusapp.ui.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import java.io.ByteArrayInputStream
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J19: the profile screen opened from Home's toolbar. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    /**
     * Each test gets a new Home for its own id and follows the activity that the settings icon
     * starts.
     */
    private fun editProfile(id: String): EditProfileActivity {
        val home = Stand.home(id)
        Stand.toolbar(home).ivSettings.performClick()
        return Stand.follow(home) as EditProfileActivity
    }

    @Test
    fun newNameIsSavedAndSuccessShows() {
        val edit = editProfile("profile")
        edit.binding.edtUserName.setText("Bea")
        edit.binding.btnSave.performClick()
        assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
        // The name is checked once the success dialog shows, by reading the saved user.
        assertEquals("Bea", AppSettings.getUser()?.name)
    }

    @Test
    fun aNameCorrectedAfterAnEmptyOneWasRefusedIsSaved() {
        val edit = editProfile("profile-corrected")
        edit.binding.edtUserName.setText("")
        // The empty name is refused, and the test then checks that the same screen still accepts a
        // corrected one.
        edit.binding.btnSave.performClick()
        edit.binding.edtUserName.setText("Cy")
        // The refusal must leave the save button usable.
        assertTrue(edit.binding.btnSave.isEnabled)
        edit.binding.btnSave.performClick()
        assertEquals("Cy", Stand.until { AppSettings.getUser()?.name?.takeIf { it == "Cy" } })
    }

    /** A save that gets no answer (the network drops) ends the progress and shows the error. */
    @Test
    fun aSaveWithNoAnswerShowsTheError() {
        val edit = editProfile("profile-drop")
        // This is set only once the screen is open, so only the save goes unanswered.
        Stand.backend.unanswered = "changeUserFieldEstablished"
        try {
            edit.binding.edtUserName.setText("Bea")
            edit.binding.btnSave.performClick()
            val error = edit.getString(R.string.U)
            assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && error in Stand.texts(it.window!!.decorView) } })
            assertTrue(edit.binding.btnSave.isEnabled)
        } finally {
            // finally always clears the setting, even when an assertion fails.
            Stand.backend.unanswered = null
        }
    }

    @Test
    fun galleryPhotoIsUploaded() {
        val edit = editProfile("photo")
        // The gallery answers with a content Uri whose bytes its provider serves.
        val photo = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3)
        // The gallery picker will answer with this content Uri.
        val uri = Uri.parse("content://media/external/images/media/7")
        // Reading the Uri through the screen's resolver yields exactly these bytes.
        shadowOf(edit.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo))
        edit.binding.ivProfile.performClick()
        // Tapping the picture must start a picker for a result with ACTION_GET_CONTENT.
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The picker result comes back as RESULT_OK with the Uri as its data.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The wait ends once the saved photo is a URL containing "/photos/".
        val url = Stand.until { AppSettings.getUser()?.photo?.takeIf { "/photos/" in it } }!!
        // Downloading that URL must return the same bytes, so the upload stored the file
        // unchanged.
        assertArrayEquals(photo, URL(url).readBytes())
    }
}
