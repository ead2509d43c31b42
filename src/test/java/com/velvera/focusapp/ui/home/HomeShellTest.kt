package com.velvera.focusapp.ui.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.timer.service.FloatingViewService
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.focus.TaskFragment
import com.velvera.focusapp.ui.setting.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** J5: Home starts for the returning user on its focus tab; its tabs switch back and forth. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @After
    fun closeScreens() = Stand.closeScreens()

    /** The focus tab, which lists the user's goals, can be left for other tabs and entered again. */
    @Test
    fun homeOpensOnTheFocusTabWhichCanBeLeftAndEnteredAgain() {
        val home = FocusScreens.home("shell") { HomeBackend.createdTask(300) }
        assertEquals(R.id.homeMenuItem, home.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId)
        for (tab in listOf(R.id.statsMenuItem, R.id.homeMenuItem, R.id.offersMenuItem, R.id.homeMenuItem)) {
            home.findViewById<View>(tab)!!.performClick()
        }
        val rows = FocusScreens.shown<TaskFragment>(home) { it.binding.rvTasks.isShown && it.binding.rvTasks.childCount > 0 }
        assertEquals("Read", Stand.texts(rows.binding.rvTasks).first())
    }

    /** A new intent that asks the running Home for the withdraw screen opens it. */
    @Test
    fun aNewIntentToTheRunningHomeRedirectsIt() {
        val home = Stand.returningUser("redirect")
        while (shadowOf(home).nextStartedActivity != null) continue
        val redirect = Intent(home, HomeActivity::class.java).putExtra("intentType", "withdraw_open")
        ReflectionHelpers.callInstanceMethod<Unit>(home, "onNewIntent", ClassParameter.from(Intent::class.java, redirect))
        assertEquals(WithdrawActivity::class.java.name, Stand.next(home))
    }

    /** Once Home is closed, only the Home that is open answers the widget's session event (it restarts). */
    @Test
    fun aClosedHomeNoLongerAnswersTheSessionEvents() {
        val closed = Stand.returningUser("events")
        Stand.until { Controller.getSessionEvents().subscriptionCount.value.takeIf { it > 0 } }
        val open = Stand.nextStart()
        Stand.until { shadowOf(open).nextStartedActivity }
        runBlocking { Controller.getSessionEvents().emit(FloatingViewService.SessionEvent.SESSION_END) }
        assertEquals(HomeActivity::class.java.name, Stand.next(open))
        assertNull(Stand.until(1000) { shadowOf(closed).nextStartedActivity })
    }

    /** Each tab opens by a tap on its label, as a finger does (down and up at the label's middle). */
    @Test
    fun eachTabOpensByTappingItsLabel() {
        val home = Stand.returningUser("tabs")
        val tabs = listOf(R.id.navItemStats to R.id.statsMenuItem, R.id.navItemSleep to R.id.W1,
            R.id.navItemOffers to R.id.offersMenuItem, R.id.navItemInvite to R.id.inviteMenuItem, R.id.navItemHome to R.id.homeMenuItem)
        for ((label, tab) in tabs) {
            val view = home.findViewById<View>(label)!!
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val t = SystemClock.uptimeMillis()
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, home.findViewById<BottomNavigationView>(R.id.bottomMenu)!!.selectedItemId)
            assertTrue(view.isSelected)
        }
    }
}
