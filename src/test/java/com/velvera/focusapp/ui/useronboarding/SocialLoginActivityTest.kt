package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.ui.Stand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialLoginActivityTest {

    @Test
    fun thirdSkipTapLogsInHiddenAndOpensWelcome() {
        val login = Stand.loggedInDevice("login-skip") as SocialLoginActivity
        login.binding.btnSkip.performClick()
        login.binding.btnSkip.performClick()
        assertNull(Stand.next(login, 1000))
        login.binding.btnSkip.performClick()
        assertEquals(WelcomeActivity::class.java.name, Stand.next(login))
    }
}
