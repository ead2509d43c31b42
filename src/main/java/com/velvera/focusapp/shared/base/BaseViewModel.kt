package com.velvera.focusapp.shared.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ParserHelper
import com.velvera.focusapp.shared.network.security.CycleAdsInterceptor
import retrofit2.Response

open class BaseViewModel : ViewModel() {

    private val apiErrorData = MutableLiveData<String>()
    private val baseApiResponseData = MutableLiveData<BaseModel>()

    val apiError: LiveData<String>
        get() = apiErrorData

    val baseApiResponse: MutableLiveData<BaseModel>
        get() = baseApiResponseData


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Posts the error message to [apiError]
     */
    fun onError(message: String) {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // deliver only the last message.
        apiErrorData.postValue(message)
    }

    /**
     * Posts the parsed network error message if the response code is not 111111
     */
    fun <T> onError(response: Response<T>) {
        // A response whose code() is 111111 posts nothing to apiError.
        if (response.code() != CycleAdsInterceptor.CYCLE_ADS_CODE) {
            onError(ParserHelper.baseError(response).message)
        }
    }

    /**
     * Posts the API error message if the code is not 111111
     */
    fun onError(response: BaseModel) {
        // Same rule as above: code 111111 posts no message.
        if (response.code != CycleAdsInterceptor.CYCLE_ADS_CODE) {
            onError(response.message)
        }
    }

}
