package com.velvera.focusapp.shared

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.velvera.focusapp.R
import com.velvera.focusapp.shared.extension.dismissAll
import com.velvera.focusapp.shared.extension.showDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shared dialog helper: which click closes the dialog, and dismissAll. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogHelpersTest {
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun latest(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun positiveClickRunsTheActionAndClosesUnlessToldToStay() {
        val activity = activity()
        var clicks = 0
        activity.showDialog(title = "t", message = "m", autoDismissAfterClick = false, postiveClick = { clicks++ }, negativeClick = {})
        val staying = latest()
        staying.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
        assertTrue(staying.isShowing)

        var dismissed = false
        activity.showDialog(title = "t", message = "m", postiveClick = { clicks++ }, negativeClick = {}, onDismiss = { dismissed = true })
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, clicks)
        assertTrue(dismissed)

        dismissAll()
        assertFalse(staying.isShowing)
    }
}
