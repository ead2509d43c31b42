package com.velvera.focusapp.ui.subscription

import android.os.Looper
import app.event.AppEvent
import app.prefs.AppSettings
import app.state.UiState.LoadState
import backend.Backend
import billing.PurchaseChecks
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.ui.subscription.viewmodel.BillingViewModel
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J23: packages from the backend stand-in, the billing stand-in connects, a new user is unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer in time", done())
    }

    @Test
    fun newUserIsUnpaid() {
        System.setProperty("backend.url", Backend.shared().baseUrl())
        val user = UserViewModel()
        user.uiState.send(AppEvent.RequestAppConfig)
        await { user.uiState.value.loadState == LoadState("loginEstablished", Status.COMPLETED) }
        AppSettings.saveUser(user.uiState.value.sessionInfo?.user)

        val vm = BillingViewModel(RuntimeEnvironment.getApplication())
        vm.initClient {}
        await { vm.onBillingClientReadyWithProducts.value == true }
        val packages = vm.getAvailableBackendProducts()!!
        assertTrue(packages.isNotEmpty())
        assertFalse(packages.any { PurchaseChecks.isOnServer(packages, it.gProductId!!) })

        var code: Int? = null
        vm.checkPurchaseValidity(null, { code = 200 }, { c, _ -> code = c }, {})
        await { code != null }
        assertEquals(401, code)
    }
}
