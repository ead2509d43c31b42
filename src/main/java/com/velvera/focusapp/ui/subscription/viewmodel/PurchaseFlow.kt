/*
 * Completes a paid purchase by collecting the repository's purchase-event flow on the IO
 * dispatcher and mapping each response to the caller's callbacks. onResult brackets the collection
 * with true and then false. Failures from upstream are logged and passed to onError. On the main
 * dispatcher, a membership that the backend acknowledged without error replaces the remote
 * purchase list. It is marked subscribed with its trial closed, pushed to the billing client and
 * handed to onMembership. Any other outcome reports an error.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import app.subscription.billing.BillingRepo
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes the same constructor arguments as the free-trial activation. run suspends until the
 * purchase flow completes.
 */
class PurchaseFlow(
    private val params: HashMap<String, Any?>,
    private val onResult: (Boolean) -> Unit,
    private val onError: (String) -> Unit,
    private val viewModel: BillingViewModel,
    private val onMembership: (MemberShip) -> Unit
) {
    suspend fun run() {
        val collector = BillingRepo.communicatePurchaseEvent(
            params, Dispatchers.IO
        )
        // onStart fires before the first request is made, so callers can show progress at once.
        val communication = collector.onStart {
            onResult(true)
        }.onCompletion {
            onResult(false)
        }.catch { e ->
            AppUtils.logError("Error", e.message.toString())
            onError.invoke(e.message.toString())
        }

        // Handling is started in a fresh MainScope coroutine per model, so collect does not wait
        // for it to finish.
        communication.collect { model ->
            MainScope().launch {
                if (model.code == 200 && model.data != null) {
                    val membership = model.data
                    // A missing acknowledgeError and an empty one are treated alike. Any non-empty
                    // text, or wasAcknowledgeFromBackend being false, leads to the
                    // not-acknowledged string.
                    if (membership != null && membership.wasAcknowledgeFromBackend && (membership.acknowledgeError == null || membership.acknowledgeError?.isEmpty() == true)) {
                        // The acknowledged membership replaces the remote purchase list
                        viewModel.purchasesFromRemote.update {
                            val p = arrayListOf<MemberShip>()
                            p.add(membership)
                            p
                        }
                        membership.hasSubscribed = true
                        // A completed purchase ends trial eligibility: hasFreeTrialExpired becomes
                        // true and isTrialApplicable becomes false, which the free-trial path does
                        // not set.
                        membership.hasFreeTrialExpired = true
                        membership.isTrialApplicable = false
                        // This runs after the flags above are set, so the billing client receives
                        // the membership already marked as subscribed, expired and not
                        // trial-applicable.
                        viewModel.billingClient?.updateBackendProducts(membership)
                        onMembership(membership)
                    } else {
                        onError.invoke(Controller.instance.applicationContext.getString(R.string.purchase_not_acknowledged))
                    }
                } else {
                    // Reached when the code is not 200 or data is null. The message comes from the
                    // response, not from resources.
                    onError.invoke(model.message)
                }
            }
        }
    }
}
