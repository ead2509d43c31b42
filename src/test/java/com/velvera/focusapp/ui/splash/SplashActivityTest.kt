/*
 * Starts SplashActivity on a fresh device under Robolectric. With the usual version settings it
 * logs in, stores a session and a user id, and moves to SocialLoginActivity. When the backend
 * requires version 9.0, it shows only an update dialog and starts no screen.
 */
package com.velvera.focusapp.ui.splash

import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.useronboarding.SocialLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun newDeviceLogsInAndGoesToSocialLogin() {
        Stand.newDevice("splash-new")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(SocialLoginActivity::class.java.name, Stand.next(splash))
        assertNotNull(AppSettings.getSessionId())
        assertNotNull(AppSettings.getUser()?.id)
    }

    @Test
    fun outdatedVersionShowsOnlyTheUpdateDialog() {
        Stand.newDevice("splash-old")
        Stand.backend.requireVersion("9.0", "9.0")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertNotNull(Stand.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
            assertNull(Stand.next(splash, 1000))
        } finally {
            // The required versions are set back to 2.4 and 2.0 even when an assertion fails, so
            // later tests do not meet the update dialog.
            Stand.backend.requireVersion("2.4", "2.0")
        }
    }
}
