// Stand-in for the withdraw-funds library's view model (the maker's separate library; not served).
// Written from the withdraw sheets: each call goes to the backend through the app's
// WithdrawRepository; progress per call, errors and answers come back as LiveData.
package com.velvera.withdrawfunds.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.withdraw.network.ResponseCallback
import app.withdraw.repository.WithdrawRepository
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import com.velvera.withdrawfunds.model.LibBaseModel
import com.velvera.withdrawfunds.model.LibCodeVerify
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawRequestHistory
import kotlinx.coroutines.Dispatchers
import provider.BottomSheetDataProvider
import withdraw.SuccessDialogHelper
import java.util.Locale

class LibWithdrawViewModel(application: Application) : AndroidViewModel(application) {

    /** Call name → whether it is running. */
    val apiProgressMulti = MutableLiveData<MutableMap<String, Boolean>>()
    val apiError = MutableLiveData<String>()
    val withdrawApiResponse = MutableLiveData<LibObjectBaseModel<LibTransactionHistory>?>()
    val sendCodeApiResponse = MutableLiveData<String?>()
    val codeVerifyApiResponse = MutableLiveData<LibCodeVerify?>()
    val historyApiResponse = MutableLiveData<List<LibTransactionHistory>?>()

    private val progress = LinkedHashMap<String, Boolean>()

    private fun progress(call: String, running: Boolean) {
        progress[call] = running
        apiProgressMulti.postValue(LinkedHashMap(progress))
    }

    private fun session(): HashMap<String, Any> =
        hashMapOf("userId" to SuccessDialogHelper.getUserId())

    /** Requests a withdrawal; an answer without data means the code must be verified first. */
    fun withdrawAmount(request: HashMap<String, Any>) {
        progress("requestMoneyWithdraw", true)
        WithdrawRepository.withdrawAmount(session() + request, Dispatchers.IO,
            object : ResponseCallback<LibObjectBaseModel<LibWithdrawRequestHistory>> {
                override fun onSuccess(response: LibObjectBaseModel<LibWithdrawRequestHistory>) {
                    progress("requestMoneyWithdraw", false)
                    withdrawApiResponse.postValue(
                        LibObjectBaseModel(response.code, response.message, response.data)
                    )
                }

                override fun onError(message: String, code: Int, error: Throwable?) {
                    progress("requestMoneyWithdraw", false)
                    if (code == 401) {
                        // Not verified yet: an answer without data sends the user to the code.
                        withdrawApiResponse.postValue(LibObjectBaseModel(code, message, null))
                    } else {
                        apiError.postValue(message)
                        withdrawApiResponse.postValue(null)
                    }
                }
            })
    }

    /** Takes a paid-out amount off the balance shown, and tells the app its balance changed. */
    fun updateUsersCurrentBalance(amount: Double) {
        val info = BottomSheetDataProvider.getWithdrawInfo()
        if (info != null) {
            val balance = (info.userBalance?.toDoubleOrNull() ?: 0.0) - amount
            BottomSheetDataProvider.setWithdrawInfo(
                info.copy(userBalance = String.format(Locale.US, "%.2f", balance.coerceAtLeast(0.0)))
            )
        }
        WithdrawUpdateListener.postValue(true)
    }

    fun sendCode() {
        progress("sendCode", true)
        WithdrawRepository.sendCode(session(), Dispatchers.IO, object : ResponseCallback<LibBaseModel> {
            override fun onSuccess(response: LibBaseModel) {
                progress("sendCode", false)
                sendCodeApiResponse.postValue(response.message ?: "")
            }

            override fun onError(message: String, code: Int, error: Throwable?) {
                progress("sendCode", false)
                apiError.postValue(message)
            }
        })
    }

    fun codeVerify(body: HashMap<String, Any>) {
        progress("codeVerify", true)
        WithdrawRepository.codeVerify(session() + body, Dispatchers.IO,
            object : ResponseCallback<LibObjectBaseModel<LibCodeVerify>> {
                override fun onSuccess(response: LibObjectBaseModel<LibCodeVerify>) {
                    progress("codeVerify", false)
                    codeVerifyApiResponse.postValue(response.data ?: LibCodeVerify(false))
                }

                override fun onError(message: String, code: Int, error: Throwable?) {
                    progress("codeVerify", false)
                    apiError.postValue(message)
                }
            })
    }

    fun getMyWithdrawHistory() {
        progress("getMyWithdrawHistory", true)
        WithdrawRepository.getMyWithdrawHistory(session(), Dispatchers.IO,
            object : ResponseCallback<LibListBaseModel<LibTransactionHistory>> {
                override fun onSuccess(response: LibListBaseModel<LibTransactionHistory>) {
                    progress("getMyWithdrawHistory", false)
                    historyApiResponse.postValue(response.data)
                }

                override fun onError(message: String, code: Int, error: Throwable?) {
                    progress("getMyWithdrawHistory", false)
                    apiError.postValue(message)
                    historyApiResponse.postValue(null)
                }
            })
    }

    private operator fun HashMap<String, Any>.plus(other: Map<String, Any>): HashMap<String, Any> =
        HashMap(this).also { it.putAll(other) }
}
