package com.velvera.focusapp.ui.useronboarding

import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.country.BottomSheetCountry
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.language.BottomSheetLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialLoginActivityTest {
    @After
    fun closeScreens() = Stand.closeScreens()


    /** J2-J4: the hidden skip, the welcome profile picked from the country and language lists, the tutorial, Home. */
    @Test
    fun newUserSkipsLoginSavesTheWelcomeProfileAndGoesThroughTheTutorial() {
        val login = Stand.loggedInDevice("login-skip") as SocialLoginActivity
        login.binding.btnSkip.performClick()
        login.binding.btnSkip.performClick()
        assertNull(Stand.next(login, 1000))
        login.binding.btnSkip.performClick()
        val welcome = Stand.follow(login) as WelcomeActivity
        welcome.binding.edtUserName.setText("Ada")
        welcome.binding.edtCountry.performClick()
        val countries = Stand.until { welcome.supportFragmentManager.fragments.filterIsInstance<BottomSheetCountry>().firstOrNull() }!!
        Stand.rows(countries.binding.list)[3].performClick()
        welcome.binding.edtLanguage.performClick()
        val languages = Stand.until { welcome.supportFragmentManager.fragments.filterIsInstance<BottomSheetLanguage>().firstOrNull() }!!
        Stand.rows(languages.binding.list)[0].performClick()
        Stand.until { welcome.binding.btnSend.isEnabled.takeIf { it } }
        welcome.binding.btnSend.performClick()
        val intro = Stand.follow(welcome) as IntroActivity
        assertEquals("Ada", AppSettings.getUser()?.name)
        assertEquals("India", AppSettings.getUser()?.country)
        repeat(intro.viewPagerAdapter!!.itemCount) { intro.binding.btnNext.performClick() }
        assertEquals(HomeActivity::class.java.name, Stand.next(intro))
    }
}
