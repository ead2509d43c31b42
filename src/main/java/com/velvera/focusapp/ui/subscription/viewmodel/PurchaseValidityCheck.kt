/*
 * Runs the backend purchase check as a flow and turns each response into callbacks.
 * onComplete(true) fires when collection starts and onComplete(false) when it ends. onError gets a
 * numeric code and a message, and onSuccess gets the accepted MemberShip. An accepted membership
 * is also written to viewModel.purchasesFromRemote and handed to viewModel.billingClient. The
 * private free-trial helpers only pass a fixed boolean, or a logged throwable message, to their
 * callbacks.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import app.subscription.billing.BillingRepo

import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.utility.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

// Checks the purchase with the backend and reports loading state, errors and the validated membership.
suspend fun BillingViewModel.PurchaseValidityCheck(map: HashMap<String, Any?>, onComplete: (Boolean) -> Unit, onError: (Int, String) -> Unit, viewModel: com.velvera.focusapp.ui.subscription.viewmodel.BillingViewModel, onSuccess: (MemberShip) -> Unit) {
    BillingRepo.checkPurchaseValidity(map, Dispatchers.IO)
      .onStart {
        onComplete(true)
      }
      .onCompletion {
        onComplete(false)
      }
      .catch { exception ->
        AppUtils.logError("Error", exception.message.toString())
        // Upstream failures are logged and reported with code 400. Because onCompletion sits
        // before catch, the loading flag is still reset to false.
        onError(400, exception.message.toString())
      }
      .collect {
        // Each response is handled in a new MainScope coroutine, so the callbacks and state
        // updates run on the main dispatcher.
        MainScope().launch {
          // Only code 200 with non-null data continues. Anything else reports 400 with the
          // response message.
          if (it.code == 200 && it.data != null) {
            val data = it.data
            // An expired subscription reports 401 with cancellationReason, or an empty string if
            // none is given.
            if (data != null && !data.hasSubscriptionExpired()) {
              // Acceptance needs a backend acknowledgement with no acknowledgement error.
              // Otherwise code 404 carries the refund message.
              if (data.wasAcknowledgeFromBackend) {
                if (data.acknowledgeError.isNullOrEmpty()) {
                  data.hasSubscribed = true
                  viewModel.purchasesFromRemote.update { arrayListOf(data) }
                  // For example, an expired trial with a null subscriptionOrderId ends with
                  // isTrialApplicable false and hasSubscribed false.
                  if (data.hasFreeTrialExpired) {
                    data.hasFreeTrialExpired = true
                    data.isTrialApplicable = false

                    if (data.subscriptionOrderId == null) {
                      data.hasSubscribed = false
                    }
                  }

                  // Skipped when billingClient is null; onSuccess still runs.
                  viewModel.billingClient?.updateBackendProducts(data)

                  onSuccess(data)
                } else {
                  onError(
                    404,
                    "There was some technical issue while processing your payment, your " +
                            "payment should be refunded by google with 3 working days."
                  )
                }
              } else {
                onError(
                  404,
                  "There was some technical issue while processing your payment, your payment should be refunded by google with 3 working days."
                )
              }
            } else {
              onError(401, data?.cancellationReason ?: "")
            }
          } else {
            onError(400, it.message)
          }
        }
      }
  }


// Non-composable helper for free trial success handling.
suspend private fun BillingViewModel.FreeTrialSuccessCollector(onResult: (Boolean) -> Unit) {
    onResult(true)
  }


// Non-composable helper for free trial error handling.
suspend private fun BillingViewModel.FreeTrialErrorHandler(it: Throwable, onError: (String) -> Unit) {
    AppUtils.logError("Error", it.message.toString())
    onError(it.message.toString())
  }


// Non-composable helper for free trial completion state.
suspend private fun BillingViewModel.FreeTrialErrorCollector(onResult: (Boolean) -> Unit) {
    onResult(false)
  }
