/*
 * Declares the backend's subscription requests for Retrofit as suspending POSTs with a map body,
 * each returning the raw Response for the caller to check. Purchase reports, free-trial activation
 * and validity checks all answer with a MemberShip.
 */
package subscription

import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.ui.subscription.networkparser.SubscriptionPackageInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The subscription calls of the main backend (BillingRepo). */
@JvmSuppressWildcards
interface SubscriptionApi {
    /**
     * Each payload type is nullable, so a successful response may still carry no package info or
     * membership.
     */
    @POST(ApiEndpoints.GET_SUBSCRIPTION_PACKAGES)
    suspend fun getSubscriptionPackages(@Body params: Map<String, Any?>): Response<ObjectBaseModel<SubscriptionPackageInfo?>>

    @POST(ApiEndpoints.COMMUNICATE_PURCHASE)
    suspend fun communicatePurchaseEvent(@Body params: Map<String, Any?>): Response<ObjectBaseModel<MemberShip?>>

    @POST(ApiEndpoints.ACTIVATE_FREE_TRIAL)
    suspend fun communicateFreeTrialActivation(@Body params: Map<String, Any?>): Response<ObjectBaseModel<MemberShip?>>

    @POST(ApiEndpoints.CHECK_PURCHASE_VALIDITY)
    suspend fun checkPurchaseValidity(@Body params: Map<String, Any?>): Response<ObjectBaseModel<MemberShip?>>
}
