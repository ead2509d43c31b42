package com.velvera.focusapp.ui.setting

import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    @Test
    fun newNameIsSavedAndSuccessShows() {
        Stand.loggedInDevice("profile")
        AppSettings.getUser()!!.country = "India"
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        edit.binding.edtUserName.setText("Bea")
        edit.binding.btnSave.performClick()
        assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
        assertEquals("Bea", AppSettings.getUser()?.name)
    }
}
