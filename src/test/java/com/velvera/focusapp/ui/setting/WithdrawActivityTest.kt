package com.velvera.focusapp.ui.setting

import com.velvera.focusapp.ui.Stand
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {
    @After
    fun closeScreens() = Stand.closeScreens()


    /** J16, J17: a tap on the toolbar's balance opens Withdraw, which shows its withdraw screen. */
    @Test
    fun toolbarBalanceOpensWithdraw() {
        val home = Stand.returningUser("withdraw")
        Stand.toolbar(home).tvAmount.performClick()
        val withdraw = Stand.follow(home) as WithdrawActivity
        assertNotNull(Stand.until { withdraw.supportFragmentManager.findFragmentById(withdraw.binding.layoutWithdrawContainer.id) })
    }
}
