package com.velvera.focusapp.ui.useronboarding

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.prefs.AppSettings
import app.prefs.LanguageManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.HomeBackend
import com.velvera.focusapp.ui.country.BottomSheetCountry
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.language.BottomSheetLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** J2: the terms and privacy links open their pages; Google sign-in (the device answers the sign-in intent with an account) links the account at the backend and goes on to Welcome. */
    @Test
    fun newDeviceOpensTheTermsAndSignsInWithGoogle() {
        val login = Stand.loggedInDevice("login-google") as SocialLoginActivity
        for ((link, page) in listOf("Terms and Conditions" to "pages/terms", "Privacy Policy" to "pages/privacy")) {
            tap(login.binding.txtTermsCondition, link)
            assertEquals(Stand.backend.baseUrl() + page, shadowOf(login).nextStartedActivity?.dataString)
        }
        login.binding.btnLogin.performClick()
        // One Tap and the sign-in intent fail without Play services; the legacy client opens the device's sign-in screen.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", Stand.next(login))
        val signIn = shadowOf(login).nextStartedActivityForResult
        // The sign-in screen answers with the account under "googleSignInAccount" (built from play-services-auth's stored JSON form).
        val account = GoogleSignInAccount.zab("""{"id":"g-1077","tokenId":"id-token","email":"ada@mail.example","displayName":"Ada Lovelace",
            "expirationTime":"4102444800","obfuscatedIdentifier":"g-1077","grantedScopes":[]}""")
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(WelcomeActivity::class.java.name, Stand.next(login))
        val user = HomeBackend.post("getUser", mapOf("userId" to AppSettings.getUser()!!.id!!))["data"] as Map<*, *>
        assertEquals(listOf("g-1077", "Ada Lovelace", "google"), listOf(user["externalUserID"], user["name"], user["loginType"]))
        assertEquals("ada@mail.example", AppSettings.getUser()?.email)
    }

    /** J3: a different language picked on Welcome is saved with the profile, the device logs in again, then the tutorial opens. */
    @Test
    fun newUserChangesTheLanguageOnWelcomeAndLogsInAgain() {
        val login = Stand.loggedInDevice("welcome-language") as SocialLoginActivity
        repeat(3) { login.binding.btnSkip.performClick() }
        val welcome = Stand.follow(login) as WelcomeActivity
        val userId = AppSettings.getUser()!!.id!!
        val session = Stand.backend.sessionOf(userId)
        welcome.binding.edtUserName.setText("Ada")
        welcome.binding.edtCountry.performClick()
        Stand.tapRow(Stand.shown<BottomSheetCountry>(welcome)!!.requireView())
        welcome.binding.edtLanguage.performClick()
        Stand.tapRow(Stand.shown<BottomSheetLanguage>(welcome)!!.requireView(), 1)
        Stand.until { welcome.binding.btnSend.isEnabled.takeIf { it } }
        welcome.binding.btnSend.performClick()
        assertEquals(IntroActivity::class.java.name, Stand.next(welcome))
        assertEquals("Spanish", LanguageManager.language.name)
        assertNotEquals(session, Stand.backend.sessionOf(userId))
    }

    /** J3: a name typed after the country and language were picked enables Send. */
    @Test
    fun aNameTypedAfterTheCountryEnablesSend() {
        val login = Stand.loggedInDevice("welcome-name-last") as SocialLoginActivity
        repeat(3) { login.binding.btnSkip.performClick() }
        val welcome = Stand.follow(login) as WelcomeActivity
        welcome.binding.edtUserName.setText("")
        welcome.binding.edtCountry.performClick()
        Stand.tapRow(Stand.shown<BottomSheetCountry>(welcome)!!.requireView())
        welcome.binding.edtLanguage.performClick()
        Stand.tapRow(Stand.shown<BottomSheetLanguage>(welcome)!!.requireView())
        welcome.binding.edtUserName.setText("Ada")
        assertTrue(welcome.binding.btnSend.isEnabled)
    }

    /** J4: a tutorial page that the system recreates (a rotation) still shows its title. */
    @Test
    fun aRecreatedTutorialPageKeepsItsTitle() {
        Stand.newDevice("intro-recreate")
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        try {
            controller.recreate()
            val page = Stand.shown<IntroFragment>(controller.get())!!
            assertTrue(Stand.texts(page.requireView()).contains(controller.get().getString(R.string.j0)))
        } finally {
            controller.close()
        }
    }

    /** Taps [word] in [v]: its link span answers the tap. */
    private fun tap(v: TextView, word: String) =
        (v.text as Spanned).getSpans(v.text.indexOf(word), v.text.indexOf(word), ClickableSpan::class.java).single().onClick(v)
}
