/*
 * Opens the offers tab and waits until the offer rows show their coin amounts. The test then
 * completes the first offer and expects the saved balance to rise by exactly that offer's 40
 * coins.
 */
package com.velvera.focusapp.ui.home.offers

import android.view.View
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.find
import com.velvera.focusapp.ui.home.onHome
import com.velvera.focusapp.ui.home.tapPositiveButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the offers tab lists the offerwall's offers from the backend; a completed offer raises the balance. */
@RunWith(RobolectricTestRunner::class)
class OffersTabTest {
    @Test
    fun offersTabListsTheOffersAndACompletedOneRaisesTheBalance() = onHome("offers") { home ->
        home.findViewById<View>(R.id.offersMenuItem)!!.performClick()
        val list = Stand.until { home.find<OfferFragment>()?.view?.findViewById<View>(R.id.offer_container) }!!
        // Only texts ending in "coins" count as loaded rows, so other text in the container does
        // not end the wait early.
        val rows = Stand.until { Stand.texts(list).takeIf { it.any { text -> text.endsWith("coins") } } }!!
        assertEquals(listOf("Answer a short survey: 40 coins", "Finish a five-question quiz: 25 coins"), rows)

        val start = AppSettings.getUser()!!.coinBalance
        // single() fails if no view, or more than one, carries the first row's exact text.
        ArrayList<View>().also { list.findViewsWithText(it, rows[0], View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        tapPositiveButton()
        val after = Stand.until { AppSettings.getUser()!!.coinBalance.takeIf { it > start } }!!
        // An exact sum, so the first offer's 40 coins are credited once.
        assertEquals(start + 40, after)
    }
}
