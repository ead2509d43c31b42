/*
 * Walks a withdrawal from Home under Robolectric for a user given 1500 coins. Tapping the balance
 * opens the withdraw screen. The test picks PayPal, fills the detail sheet, confirms, and enters
 * the code the backend issued. It then checks the new balance and the history sheet. Each sheet is
 * looked up in the screen's fragment manager by polling, because it appears only after the tap
 * before it.
 */
package com.velvera.focusapp.ui.setting

import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import com.velvera.focusapp.ui.Stand
import com.velvera.focusapp.ui.home.find
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.onHome
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetTransactionHistory
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetVerifyCode
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawConfirmation
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: from Home's balance, a withdrawal goes through its form, the mailed code and the history. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @Test
    fun withdrawalGoesThroughFormCodeAndHistory() = onHome("withdraw", { Stand.backend.giveCoins(AppSettings.getUser()!!.id, 1500) }) { home ->
        val userId = AppSettings.getUser()!!.id!!
        home.find<FocusFragment>()!!.binding.layoutToolbar.tvAmount.performClick()
        val screen = Stand.follow(home) as WithdrawActivity
        // The options are taken only once they show text, so the list is filled before its labels
        // are compared.
        val options = Stand.until { screen.findViewById<View>(R.id.lib_layout_options)?.takeIf { Stand.texts(it).isNotEmpty() } }!!
        assertEquals(listOf("PayPal", "Crypto wallet"), Stand.texts(options))

        ArrayList<View>().also { options.findViewsWithText(it, "PayPal", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val form = Stand.until { find(screen.supportFragmentManager, LibBottomSheetWithdrawDetail::class.java) }!!.binding
        form.edtEmail.setText("me@mail.example")
        form.edtAmount.setText("1.00")
        form.btnWithdraws.performClick()
        val confirm = Stand.until { find(screen.supportFragmentManager, LibBottomSheetWithdrawConfirmation::class.java)?.view }!!
        assertTrue(Stand.texts(confirm).any { "PayPal" in it })
        confirm.findViewById<View>(R.id.lib_btn_confirm)!!.performClick()

        val code = Stand.until { find(screen.supportFragmentManager, LibBottomSheetVerifyCode::class.java) }!!.binding
        // The code is read from the backend for this user, as the user would read it from the
        // mail.
        code.edtCode.setText(Stand.until { Stand.backend.verificationCode(userId) })
        code.btnVerify.performClick()
        // Withdrawing 1.00 takes the balance from 1500 to 500, so 1000 coins stand for one unit
        // here. The balance is polled until it drops below 1500.
        assertEquals(500L, Stand.until { Stand.backend.coinBalance(userId).takeIf { it < 1500 } })

        screen.findViewById<View>(R.id.lib_btn_history)!!.performClick()
        val history = Stand.until { find(screen.supportFragmentManager, LibBottomSheetTransactionHistory::class.java) }!!
        // Only one withdrawal was made, so the first row is that PayPal one.
        val row = Stand.until { history.binding.lbRvTransactionHistory.getChildAt(0) }!!
        assertEquals("paypal", row.findViewById<TextView>(R.id.lib_txt_row_type)!!.text.toString())
    }
}
