/*
 * Wraps four subscription server calls as cold Flows that each emit one ObjectBaseModel. Every
 * method passes its params map to RetroClient.SUBSCRIPTION_API_SERVICE through
 * UserRepository.safeApiCall and emits that result once. The request runs on the dispatcher the
 * caller passes in. The methods share no state beyond the service object, and they need no
 * particular call order.
 */
package app.subscription.billing

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.velvera.focusapp.ui.subscription.networkparser.SubscriptionPackageInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.api.general.UserRepository

object BillingRepo : BaseApiResponse(), CoroutineScope {

    /**
     * The getter returns Dispatchers.IO on each read, but the flows below do not use this scope;
     * they run on their own dispatcher argument.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    // Each call runs inside runCatching: on failure nothing is emitted and the flow just completes.
    fun getSubscriptionPackages(
        params: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<SubscriptionPackageInfo?>> {
        // The flow is cold: no request is sent until it is collected, and each new collection
        // sends the request again.
        return flow {
            runCatching {
                val response = UserRepository.safeApiCall {
                    RetroClient.SUBSCRIPTION_API_SERVICE
                        .getSubscriptionPackages(params)
                }
                emit(response)
            }

        }.flowOn(dispatcher)
    }

    /**
     * This uses the same pattern as above but emits a MemberShip model instead of package info.
     */
    fun communicatePurchaseEvent(
        params: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<MemberShip?>> {
        return flow {
            runCatching {
                val response = UserRepository.safeApiCall {
                    RetroClient.SUBSCRIPTION_API_SERVICE
                        .communicatePurchaseEvent(params)
                }
                emit(response)
            }

        }.flowOn(dispatcher)
    }

    /**
     * This follows the same single-emission pattern with the free-trial activation endpoint.
     */
    fun communicateFreeTrialActivation(
        params: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<MemberShip?>> {
        return flow {
            runCatching {
                val response = UserRepository.safeApiCall {
                    RetroClient.SUBSCRIPTION_API_SERVICE
                        .communicateFreeTrialActivation(params)
                }
                emit(response)
            }

        }.flowOn(dispatcher)
    }

    /**
     * This follows the same single-emission pattern with the purchase-validity endpoint.
     */
    fun checkPurchaseValidity(
        params: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<MemberShip?>> {
        return flow {
            runCatching {
                val response = UserRepository.safeApiCall {
                    RetroClient.SUBSCRIPTION_API_SERVICE
                        .checkPurchaseValidity(params)
                }
                emit(response)
            }

        }.flowOn(dispatcher)
    }


}
