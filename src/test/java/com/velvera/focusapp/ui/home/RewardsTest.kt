/*
 * Drives Home's reward flows and checks their effect on the coin balance saved in AppSettings.
 * Each reward test taps a toolbar control or dialog, waits until the saved balance rises, and then
 * compares the new value with the balance the backend holds. A setup block passed to onHome shapes
 * the user's state before Home opens, such as giving coins or pausing a goal. One test runs the
 * main looper for two minutes of simulated time and fails if it never goes idle.
 */
package com.velvera.focusapp.ui.home

import android.os.Looper
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import app.focus.FocusRepository
import app.prefs.AppSettings
import com.velvera.focusapp.databinding.DialogAppInstallDoubleRewardInfoBinding
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.dialog.DialogAppInstallDoubleReward
import com.velvera.focusapp.ui.dialog.DialogAppInstallOpen
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.subscription.BottomSheetMemberShip
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** J13, J17: Home's rewards go through the ad stand-in and the backend into the stored balance. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    /**
     * The !! fails the test at once if no user has been saved.
     */
    private fun coins() = AppSettings.getUser()!!.coinBalance

    @Test
    fun dailyRewardAndThreeCentRewardRaiseTheStoredBalance() = onHome("rewards") { home ->
        val toolbar = home.find<FocusFragment>()!!.binding.layoutToolbar
        // The daily gift is taken first, and the three-cent reward must then raise the balance
        // past the value the daily gift left.
        val start = coins()
        toolbar.ivGift.performClick()
        tapPositiveButton()
        val afterDaily = Stand.until { coins().takeIf { it > start } }!!
        toolbar.threeCentsRewardImageView.performClick()
        val afterThreeCents = Stand.until { coins().takeIf { it > afterDaily } }!!
        // The saved balance and the backend's balance must match, so the app stored what the
        // server credited.
        assertEquals(Stand.backend.coinBalance(AppSettings.getUser()!!.id), afterThreeCents)
    }

    @Test
    fun aBalanceUnderTenCoinsShowsInTheToolbar() = onHome("few-coins", { Stand.backend.giveCoins(AppSettings.getUser()!!.id, 5) }) { home ->
        val toolbar = home.find<FocusFragment>()!!.binding.layoutToolbar
        // Five coins given in setup must show as the plain number "5".
        assertEquals("5", Stand.until { toolbar.tvTotal.text.toString().takeIf { it == "5" } })
    }

    @Test
    fun homeStaysIdleForTwoMinutes() = onHome("idle") {
        val looper = shadowOf(Looper.getMainLooper())
        // 120 000 ms of simulated uptime, reached after about 1 200 idle turns of 100 ms each.
        val end = SystemClock.uptimeMillis() + 120_000
        // The 30 s real-time limit ends a looper that keeps posting work instead of letting the
        // loop spin forever.
        val realEnd = System.currentTimeMillis() + 30_000
        // One task at a time (a looper that never idles fails the test rather than hangs it), while
        // the app's background timers run in real time: a tenth of a second each 2 ms.
        while (SystemClock.uptimeMillis() < end || !looper.isIdle) {
            assertTrue("Home's main looper stopped idling", System.currentTimeMillis() < realEnd)
            if (!looper.isIdle) looper.runOneTask() else {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100))
                Thread.sleep(2)
            }
        }
    }

    /** A paused goal, Home, the app-install double reward taken: whether the daily-limit sheet opened. */
    private fun appInstallRewardOpensTheLimitSheet(device: String, earnedToday: Long): Boolean = onHome(device, {
        val userId = AppSettings.getUser()!!.id
        // The pause names the running task returned by startedTask(600), so Home opens with a
        // paused goal.
        val pause = mapOf("userTaskId" to HomeBackend.startedTask(600).id, "updateType" to "pause", "userId" to userId)
        // first() blocks until the repository emits, so the pause has finished before Home starts.
        runBlocking { FocusRepository.pauseResumeCurrentSession(pause).first() }
        Stand.backend.earn(userId, earnedToday)
    }) { home ->
        val offer = Stand.until { home.find<DialogAppInstallDoubleReward>() }!!
        DataBindingUtil.findBinding<DialogAppInstallDoubleRewardInfoBinding>(offer.requireView())!!.btnPlayAds.performClick()
        assertNotNull(Stand.until { home.find<DialogAppInstallOpen>() })
        // The block never yields a value, so this only waits, giving the limit sheet time to open.
        Stand.until(500) { null }
        home.find<BottomSheetMemberShip>() != null
    }

    @Test
    fun appInstallRewardOpensTheLimitSheetOnlyAtTheLimit() {
        // Each call uses its own device name: 43 coins earned today leaves the sheet closed, while
        // 600 opens it.
        assertFalse(appInstallRewardOpensTheLimitSheet("install-below", 43))
        assertTrue(appInstallRewardOpensTheLimitSheet("install-at", 600))
    }
}
