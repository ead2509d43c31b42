/*
 * Activates a free trial by collecting the repository's free-trial flow, which gets the request
 * params and the IO dispatcher, and turning each response into callbacks. onResult is called with
 * true when collection starts and false when it ends. Failures from upstream go to onError. Each
 * emitted model is handled on the main dispatcher, where an acknowledged membership is published
 * to the view model and to onMembership.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import app.subscription.billing.BillingRepo
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Callers pass the request params and four sinks. run suspends until the flow finishes, so it must
 * be called from a coroutine.
 */
class FreeTrialActivation(
    private val params: HashMap<String, Any?>,
    private val onResult: (Boolean) -> Unit,
    private val onError: (String) -> Unit,
    private val viewModel: BillingViewModel,
    private val onMembership: (MemberShip) -> Unit
) {
    suspend fun run() {
        val collector = BillingRepo.communicateFreeTrialActivation(params, Dispatchers.IO)

        // catch sits after onCompletion, so a thrown error still triggers onResult(false). A null
        // message arrives in onError as the text "null".
        val communication = collector
            .onStart { onResult(true) }
            .onCompletion { onResult(false) }
            .catch { e -> onError.invoke(e.message.toString()) }

        // Each model gets its own MainScope coroutine, so the view model and callbacks are touched
        // on the main dispatcher.
        communication.collect { model ->
            MainScope().launch {
                if (model.code == 200 && model.data != null) {
                    val membership = model.data
                    // data is read again here and checked for null again. An empty
                    // acknowledgeError counts as no error: "" passes, while any non-empty text
                    // falls to the not-acknowledged message.
                    if (membership != null && membership.wasAcknowledgeFromBackend && (membership.acknowledgeError == null || membership.acknowledgeError?.isEmpty() == true)) {
                        // The acknowledged membership replaces the remote purchase list
                        viewModel.purchasesFromRemote.update {
                            val p = arrayListOf<MemberShip>()
                            p.add(membership)
                            p
                        }
                        // The same object was just placed in the list, so this flag is visible
                        // through purchasesFromRemote as well.
                        membership.hasSubscribed = true
                        // If billingClient is null, this step is skipped, but onMembership is
                        // still called.
                        viewModel.billingClient?.updateBackendProducts(membership)
                        onMembership(membership)
                    } else {
                        onError.invoke(Controller.instance.applicationContext.getString(R.string.purchase_not_acknowledged))
                    }
                } else {
                    // Any code other than 200, or a missing data field, forwards the server's own
                    // message.
                    onError.invoke(model.message)
                }
            }
        }

    }

}
