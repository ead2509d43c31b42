/*
 * Wraps the withdrawal and user-info network calls so that callers get their results through
 * callbacks instead of suspending. Each method takes a parameter map, a coroutine context and an
 * optional callback, starts a coroutine in a new scope built from that context, and makes the
 * request inside it. The result then goes to one of three ResponseHandler functions, chosen by the
 * response shape: a single object, a list, or a bare base model. Every method returns the launched
 * Job, so the caller can cancel a request that is still pending.
 */
package app.withdraw.repository

import app.withdraw.network.ApiClient
import app.withdraw.network.ResponseCallback
import app.withdraw.network.ResponseHandler
import com.velvera.withdrawfunds.model.LibBaseModel
import com.velvera.withdrawfunds.model.LibCodeVerify
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibProofOfPayment
import com.velvera.withdrawfunds.model.LibRewardBonusCodeModel
import com.velvera.withdrawfunds.model.LibTemplate
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibUserInfoModel
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no mutable state, so concurrent calls from different threads do not share anything here
 * beyond the ApiClient and ResponseHandler singletons.
 */
object WithdrawRepository : CoroutineScope {
    /**
     * This scope defaults to the IO dispatcher, but the methods below launch in scopes built from
     * the caller's dispatcher argument, not in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * This is the only method that goes through ApiClient.user(); every other method uses
     * ApiClient.withdraw().
     */
    fun getUserInfo(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibUserInfoModel>>?
    ) = CoroutineScope(dispatcher).launch {
        // The request is made inside launch, so it runs on the supplied dispatcher rather than on
        // the calling thread. The callback is passed through as-is, and ResponseHandler decides
        // what to do when it is null.
        ResponseHandler.handleObject(ApiClient.user().getUserInfo(param), responseCallback)
    }

    fun getRewardFromBonusCode(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibRewardBonusCodeModel>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().getRewardFromBonusCode(param), responseCallback)
    }

    fun getProofOfPayments(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibListBaseModel<LibProofOfPayment>>?
    ) = CoroutineScope(dispatcher).launch {
        // handleList is used here because the response wraps a collection (LibListBaseModel),
        // while the object endpoints use handleObject.
        ResponseHandler.handleList(ApiClient.withdraw().getProofOfPayments(param), responseCallback)
    }

    fun codeVerify(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibCodeVerify>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().codeVerify(param), responseCallback)
    }

    fun getMyWithdrawHistory(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibListBaseModel<LibTransactionHistory>>?
    ) = CoroutineScope(dispatcher).launch {
        // Unlike most methods, params is nullable here, and a null map is passed straight to the
        // API call.
        ResponseHandler.handleList(ApiClient.withdraw().getMyWithdrawHistory(params), responseCallback)
    }

    fun withdrawAmount(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibWithdrawRequestHistory>>?
    ) = CoroutineScope(dispatcher).launch {
        // The response to a withdrawal request is a single LibWithdrawRequestHistory record, so
        // handleObject is the matching handler.
        ResponseHandler.handleObject(ApiClient.withdraw().withdrawAmount(param), responseCallback)
    }

    fun getWithdrawOption(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibListBaseModel<LibWithdrawOption>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleList(ApiClient.withdraw().getWithdrawOption(param), responseCallback)
    }

    fun sendCode(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibBaseModel>?
    ) = CoroutineScope(dispatcher).launch {
        // Only this call returns a plain LibBaseModel with no payload type, so it is the only one
        // routed through handleBase.
        ResponseHandler.handleBase(ApiClient.withdraw().sendCode(param), responseCallback)
    }

    fun getWithdrawInfo(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibWithdrawInfo>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().getWithdrawInfo(param), responseCallback)
    }

    fun userCancelToShareWithdraw(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibTemplate>>?
    ) = CoroutineScope(dispatcher).launch {
        // The reply is read as a LibTemplate object, the same model type that the share and
        // image-generation calls below use.
        ResponseHandler.handleObject(ApiClient.withdraw().userCancelToShareWithdraw(params), responseCallback)
    }

    fun getWithdrawConfig(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibWithdrawConfig>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().getWithdrawConfig(param), responseCallback)
    }

    fun getShareTemplates(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibListBaseModel<LibTemplate>>?
    ) = CoroutineScope(dispatcher).launch {
        // This is the only template call that returns a list; the other LibTemplate calls return a
        // single object.
        ResponseHandler.handleList(ApiClient.withdraw().getShareTemplates(params), responseCallback)
    }

    fun generateImageToSharePayment(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibTemplate>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().generateImageToSharePayment(params), responseCallback)
    }

    fun generateImageToSharePaymentWithId(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibTemplate>>?
    ) = CoroutineScope(dispatcher).launch {
        // This takes the same nullable map and callback type as generateImageToSharePayment. The
        // two differ only in which ApiClient endpoint they call.
        ResponseHandler.handleObject(ApiClient.withdraw().generateImageToSharePaymentWithId(params), responseCallback)
    }

    fun userShareWithDraw(
        params: Map<String, Any>?,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibTemplate>>?
    ) = CoroutineScope(dispatcher).launch {
        ResponseHandler.handleObject(ApiClient.withdraw().userShareWithDraw(params), responseCallback)
    }

    fun getRewardFromShareWithCode(
        param: Map<String, Any>,
        dispatcher: CoroutineContext,
        responseCallback: ResponseCallback<LibObjectBaseModel<LibWithdrawInfo>>?
    ) = CoroutineScope(dispatcher).launch {
        // The reward from a share code is parsed as LibWithdrawInfo, the same model that
        // getWithdrawInfo returns, so both results can go to the same kind of callback.
        ResponseHandler.handleObject(ApiClient.withdraw().getRewardFromShareWithCode(param), responseCallback)
    }
}
