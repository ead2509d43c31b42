package com.velvera.focusapp.ui.subscription

import android.view.View
import app.prefs.AppSettings
import com.android.billingclient.api.PlayStoreStandIn
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.FocusScreens
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.subscription.model.MemberShip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: the membership sheets at Home, the store (unpaid unless a test pays) and the backend's subscription checks. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /** The membership sheet shown on [home], once it lists its packages. */
    private fun sheet(home: HomeActivity): BottomSheetMemberShip =
        FocusScreens.shown<BottomSheetMemberShip>(home) { it.binding.selectedMembership != null }

    /** Taps [v] as a user does: it must show. */
    private fun tap(v: View) {
        assertTrue(v.isShown)
        v.performClick()
    }

    /** The focus tab's subscription row, which opens the membership packages. */
    private fun packages(home: HomeActivity) {
        val row = Stand.shown<FocusFragment>(home)!!.requireView().findViewById<View>(R.id.subscriptionRow)!!
        Stand.until { row.takeIf { it.isShown } }
        tap(row)
    }

    /** A new user takes the free trial offered on the sheet that Home shows at the first start. */
    private fun trial(id: String): HomeActivity {
        val home = Stand.home(id)
        tap(sheet(home).binding.btnSubscribe)
        assertTrue(Stand.until { AppSettings.getUser()?.subscribedTier }!!.isTrialActive())
        return home
    }

    @Test
    fun newUserSeesThePromotionAndNoExpirySheet() {
        val home = Stand.home("sub-new")
        val shown = sheet(home)
        assertEquals(home.getString(R.string.X), shown.binding.title.text.toString())
        assertEquals(1, Stand.fragments(home.supportFragmentManager).count { it is BottomSheetMemberShip })
        assertNull(AppSettings.getUser()?.subscribedTier)
    }

    @Test
    fun pollingKeepsARunningTrialAndEndsItOnceExpired() {
        val home = trial("sub-trial")
        // The first poll finds the trial running.
        Stand.until(3000) { null }
        assertNotNull(AppSettings.getUser()?.subscribedTier)
        assertNull(shadowOf(home).nextStartedActivity)
        // The next poll, a minute later, finds it expired: the tier is cleared and the app restarts.
        Stand.backend.advanceClock(3 * 86400L)
        try {
            val restart = Stand.until(70_000) { shadowOf(home).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, restart?.component?.className)
            assertNull(AppSettings.getUser()?.subscribedTier)
        } finally {
            Stand.backend.advanceClock(-3 * 86400L)
        }
    }

    @Test
    fun aPurchaseIsStoredOnlyWhenTheStorePays() {
        val home = trial("sub-buy")
        val userId = AppSettings.getUser()!!.id!!
        fun buyGold() {
            packages(home)
            val shown = sheet(home)
            Stand.tapRow(shown.binding.lstMembership, 1)
            Stand.until { shown.binding.selectedMembership?.tierType?.takeIf { it == MemberShip.Tier.TIER_2 } }
            tap(shown.binding.btnSubscribe)
        }
        // The user leaves the store's sheet without paying: nothing reaches the backend.
        buyGold()
        Stand.until(2000) { null }
        assertEquals(MemberShip.Tier.TIER_1, AppSettings.getUser()?.subscribedTier?.tierType)
        assertTrue(Stand.backend.purchaseReports().none { it["userId"] == userId })
        // The store takes the payment, and Play confirms it to the backend.
        PlayStoreStandIn.payNextPurchase()
        Stand.backend.subscribe(userId, "2")
        buyGold()
        assertNotNull(Stand.until { AppSettings.getUser()?.subscribedTier?.takeIf { it.tierType == MemberShip.Tier.TIER_2 } })
        assertEquals("focus_app_sub_2", Stand.backend.purchaseReports().single { it["userId"] == userId }["subId"])

        // The next start, with the purchase on the device: the subscription state settles and Home checks for an active session.
        val next = Stand.nextStart()
        assertNotNull(Stand.until { next.viewModel.focusState.value.getActiveTaskDetail })
        assertEquals(MemberShip.Tier.TIER_2, AppSettings.getUser()?.subscribedTier?.tierType)
    }

    @Test
    fun aTierWhoseTrialEndedIsBoughtNotTriedAgain() {
        trial("sub-ended")
        val userId = AppSettings.getUser()!!.id!!
        val tier = AppSettings.getUser()!!.subscribedTier!!.tierType
        Stand.backend.advanceClock(3 * 86400L)
        try {
            // At the next start the trial has ended: the user opens the packages from the focus tab and picks the same tier.
            val home = Stand.nextStart()
            fun buyAgain() {
                FocusScreens.all(home).filterIsInstance<BottomSheetMemberShip>().forEach { it.dismissAllowingStateLoss() }
                packages(home)
                val shown = sheet(home)
                Stand.tapRow(shown.binding.lstMembership, tier.ordinal)
                Stand.until { shown.binding.selectedMembership?.tierType?.takeIf { it == tier } }
                tap(shown.binding.btnSubscribe)
            }
            assertNull(Stand.until { AppSettings.getUser()?.takeIf { it.subscribedTier == null } }!!.subscribedTier)
            buyAgain()
            Stand.until(2000) { null }
            assertNull(AppSettings.getUser()?.subscribedTier)
            assertTrue(Stand.backend.purchaseReports().none { it["userId"] == userId })
            PlayStoreStandIn.payNextPurchase()
            Stand.backend.subscribe(userId, "${tier.ordinal + 1}")
            buyAgain()
            assertNotNull(Stand.until { AppSettings.getUser()?.subscribedTier?.takeIf { it.tierType == tier && !it.isTrialActive() } })
            assertEquals(tier.id, Stand.backend.purchaseReports().single { it["userId"] == userId }["subId"])
        } finally {
            Stand.backend.advanceClock(-3 * 86400L)
        }
    }
}
