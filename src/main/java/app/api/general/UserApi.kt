/*
 * Declares the user-related POST endpoints of the Retrofit client. Nearly every method is a
 * suspend function that returns a Response, so HTTP error codes come back as data rather than as
 * exceptions. Most of them take a map body and expect an ObjectBaseModel wrapper. The two photo
 * uploads instead take a prebuilt String body.
 */
package app.api.general

import app.model.CyclicAdsResponse
import app.model.ReferralParams

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import com.velvera.focusapp.ui.useronboarding.model.CanWatchVideoResponse
import com.velvera.focusapp.ui.useronboarding.model.EarnCoins

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Bodies are JSON maps; entries whose value is null are left out of the JSON.
 */
@JvmSuppressWildcards
interface UserApi {
    @POST("getUser")
    suspend fun getUser(@Body params: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST("populateUser")
    suspend fun populateUser(@Body params: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    @POST("changeUserFieldEstablished")
    suspend fun changeUserField(@Body params: Map<String, Any?>): Response<ObjectBaseModel<User>>

    /**
     * Retrofit adds this fixed header, which labels the String body as JSON, so the caller must
     * build the JSON text itself.
     */
    @Headers("Content-Type: application/json")
    @POST("uploadUserPhotoWithUrl")
    suspend fun uploadUserPhotoWithUrl(@Body params: String): Response<ObjectBaseModel<User>>

    @POST("newAppIsDownloadedCycleAds")
    suspend fun newAppIsDownloadedCycleAds(@Body params: Map<String, Any?>): Response<ObjectBaseModel<User>>

    /**
     * This upload has the same contract as uploadUserPhotoWithUrl: the caller supplies the JSON
     * text, and the header labels it.
     */
    @Headers("Content-Type: application/json")
    @POST("uploadUserPhotoEstablished")
    suspend fun uploadUserPhotoEstablished(@Body params: String): Response<ObjectBaseModel<User>>

    @POST("uuli")
    suspend fun uuli(@Body params: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST("getCycleAdsReward")
    suspend fun getCycleAdsReward(@Body params: Map<String, Any?>): Response<ObjectBaseModel<CyclicAdsResponse>>

    /**
     * Takes the same kind of map and returns the same CyclicAdsResponse wrapper as
     * getCycleAdsReward, so parsing code can serve both paths.
     */
    @POST("getCycleAdsRewardForce")
    suspend fun getCycleAdsRewardForce(@Body params: Map<String, Any?>): Response<ObjectBaseModel<CyclicAdsResponse>>

    @POST("userClickOnAd")
    suspend fun userClickOnAd(@Body params: Map<String, Any?>): Response<ObjectBaseModel<User>>

    @POST("canWatchVideo")
    suspend fun canWatchVideo(@Body params: Map<String, Any?>): Response<ObjectBaseModel<CanWatchVideoResponse>>

    /**
     * The body is parsed as a ListBaseModel, not ObjectBaseModel, so callers read a list of
     * Notification entries.
     */
    @POST("getUserNotificationsEstablished")
    suspend fun getUserNotificationsEstablished(@Body params: Map<String, Any?>): Response<ListBaseModel<Notification>>

    @POST("getReferralParams")
    suspend fun getReferralParams(@Body param: Map<String, Any?>): Response<ObjectBaseModel<ReferralParams>>

    /**
     * Map values are limited to String or null here. The reply is a bare BaseModel with no
     * ObjectBaseModel wrapper. Because this is a Call rather than a suspend function, nothing is
     * sent until the caller executes or enqueues it.
     */
    @POST("registerForNotificationEstablished")
    fun registerForNotification(@Body param: Map<String, String?>): retrofit2.Call<BaseModel>

    @POST("getInfoUser")
    suspend fun getInfoUser(@Body params: Map<String, Any?>): Response<ObjectBaseModel<UserInfoModel>>

    @POST("getPresentReward")
    suspend fun getPresentReward(@Body params: Map<String, Any?>): Response<ObjectBaseModel<EarnCoins>>

}
