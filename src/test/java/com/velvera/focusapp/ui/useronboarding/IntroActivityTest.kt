package com.velvera.focusapp.ui.useronboarding

import android.content.Intent
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun lastPageOfTheOnboardingTutorialOpensHome() {
        Stand.loggedInDevice("intro")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        repeat(intro.viewPagerAdapter!!.itemCount) { intro.binding.btnNext.performClick() }
        assertEquals(HomeActivity::class.java.name, Stand.next(intro))
    }

    @Test
    fun tutorialOpenedFromSettingsJustCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), IntroActivity::class.java).putExtra("intent_type", 2)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
        repeat(intro.viewPagerAdapter!!.itemCount) { intro.binding.btnNext.performClick() }
        assertTrue(intro.isFinishing)
    }
}
