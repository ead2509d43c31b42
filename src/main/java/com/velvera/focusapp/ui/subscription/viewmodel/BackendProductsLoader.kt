/*
 * Fetches subscription packages from BillingRepo on the IO dispatcher and reports each emitted
 * response, or a thrown error, through at most one of the two callbacks.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import app.subscription.billing.BillingRepo
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun backendProductsLoader(
    params: HashMap<String, Any?>,
    onError: (String) -> Unit,
    onSuccess: (ArrayList<MemberShip>?) -> Unit,
) {
    BillingRepo.getSubscriptionPackages(params = params, dispatcher = Dispatchers.IO).onStart {
    }.onCompletion {
    }.catch {
        // A thrown exception ends the flow here; a null message reaches onError as the text
        // "null".
        AppUtils.logError("Error", it.message.toString())
        onError(it.message.toString())
    }.collect {
        if (it?.code == 200) {
            if (it.data != null) {
                // ok is true only for a non-null, non-empty subscriptions list; a code 200 with
                // null data calls neither callback.
                val ok = it.data?.subscriptions?.isNotEmpty() == true ?: false
                if (ok){
                    onSuccess.invoke(it.data?.subscriptions)
                }else{
                    val msg = Controller.instance.applicationContext.getString(R.string.no_subscriptions_available)
                    onError.invoke(msg)
                }
            }
        } else {
            // A non-200 response with no message also calls neither callback.
            it?.message?.let { err ->
                onError(err)
            }
        }
    }
}
