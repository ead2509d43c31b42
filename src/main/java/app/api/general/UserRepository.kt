package app.api.general

import app.model.ReferralParams
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object UserRepository {
    /**
     * Shared by every flow of this singleton, so all five requests go through one BaseApiResponse
     * instance.
     */
    private val apiResponse = BaseApiResponse()

    // Failures of the request or of emit are swallowed by runCatching in each flow below.
    fun getNotifications(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ListBaseModel<Notification>> = flow {
        // Each collection sends a new request; if it fails, the flow completes without emitting,
        // so collectors must treat an empty completion as a failure.
        runCatching {
            // Notifications use the list wrapper, while the other four calls return a single
            // object through safeApiCall.
            emit(apiResponse.safeApiCallList {
                RetroClient.USER_API_SERVICE.getNotifications(map)
            })
        }
    }

    fun getReferralParams(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<ReferralParams>> = flow {
        runCatching {
            emit(apiResponse.safeApiCall {
                RetroClient.REFERRAL_API_SERVICE.getReferralParams(map)
            })
        }
    }

    fun getUser(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<User>> = flow {
        runCatching {
            emit(apiResponse.safeApiCall {
                RetroClient.USER_API_SERVICE.getUser(map)
            })
        }
    }

    fun getUserInfo(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<UserInfoModel>> = flow {
        runCatching {
            emit(apiResponse.safeApiCall {
                RetroClient.USER_INFO_API_SERVICE.getInfoUser(map)
            })
        }
    }

    fun hiddenLogin(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<BaseModel>> = flow {
        runCatching {
            emit(apiResponse.safeApiCall {
                RetroClient.GENERAL_URL_API_SERVICE.hideLogin(map)
            })
        }
    }
}
