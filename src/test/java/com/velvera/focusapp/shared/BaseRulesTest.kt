/*
 * Checks two behaviours of AdvancedBaseActivity under Robolectric: the double back press that
 * exits, and the animated toast's lifetime. Screen and its no-op intent, state and view model are
 * the smallest concrete types the base class accepts, so only the base class's own code runs. pass
 * moves the paused main looper's clock forward without real waiting.
 */
package com.velvera.focusapp.shared

import android.os.Looper
import android.widget.FrameLayout
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvancedBaseActivity
import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.shared.base.BaseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Rules of the shared base activity. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    class NoIntent : BaseIntent
    class NoState : BaseState
    class NoViewModel : AdvanceBaseViewModel<NoIntent, NoState>() {
        override fun handleAction(action: NoIntent) {}
    }
    class Screen : AdvancedBaseActivity<LayoutToolbarBinding, NoIntent, NoState, NoViewModel>(
        LayoutToolbarBinding::inflate, NoViewModel::class.java
    ) {
        override fun render(state: NoState) {}
        override fun initDATA() {}
        override fun initUI() {}
    }

    private fun screen() = Robolectric.buildActivity(Screen::class.java).setup().get()
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun secondBackWithinTheWindowExits_laterPressStartsOver() {
        val first = screen()
        // The first press only warns, and the activity stays open.
        first.appExitAlert()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(first.isFinishing)
        first.appExitAlert()
        assertTrue(first.isFinishing)

        val second = screen()
        second.appExitAlert()
        // After 2600 ms the earlier press has expired, so the next press counts as a first press
        // again and does not finish the activity.
        pass(2600)
        second.appExitAlert()
        assertFalse(second.isFinishing)
    }

    @Test
    fun animatedToastLeavesTheScreenAfterItsStages() {
        val activity = screen()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        val before = content.childCount
        // The toast is added as a view to the content frame and removed when its animation stages
        // end.
        activity.animateToast(message = "earned 5 coins")
        assertEquals(before + 1, content.childCount)
        // The toast is still present after 3000 ms and gone by 8000 ms in total.
        pass(3000)
        assertEquals(before + 1, content.childCount)
        pass(5000)
        assertEquals(before, content.childCount)
    }
}
