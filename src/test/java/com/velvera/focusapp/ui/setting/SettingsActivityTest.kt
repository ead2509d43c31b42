package com.velvera.focusapp.ui.setting

import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.useronboarding.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun tutorialRowOpensTheTutorialFromSettings() {
        Stand.loggedInDevice("settings")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.binding.adapterSetting!!
        assertEquals(5, list.itemCount)
        settings.onItemClick(settings.binding.root, 4, 1, list.getItems()[4])
        val next = Stand.until { shadowOf(settings).nextStartedActivity }!!
        assertEquals(IntroActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("intent_type", 0))
    }
}
