package com.velvera.focusapp.ui.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvera.focusapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J5: Home starts for the signed-in user on its focus tab. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @Test
    fun homeOpensOnTheFocusTab() {
        HomeBackend.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(R.id.homeMenuItem, home.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId)
    }
}
