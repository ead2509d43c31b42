/*
 * Declares POST endpoints for a Retrofit-built client. Each endpoint sends a JSON map body to a
 * relative path and gets back a result wrapped in ObjectBaseModel. Suspend methods run the request
 * when they are called and return a Response. The last two return a Call, which sends nothing
 * until the caller executes or enqueues it.
 */
package app.api.general

import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UsernameModel
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Kotlin from writing wildcard types such as Map<String, ? extends Object> into the Java
 * signatures, which Retrofit reads to choose the body and response converters.
 */
@JvmSuppressWildcards
interface GeneralApi {
    @POST("loginEstablished")
    suspend fun login(@Body params: Map<String, Any?>): Response<ObjectBaseModel<SessionInfo>>

    @POST("getUsernameByAdId")
    suspend fun getUsernameByAdId(@Body params: Map<String, Any?>): Response<ObjectBaseModel<UsernameModel>>

    @POST("sendMessageEstablished")
    suspend fun sendMessage(@Body params: Map<String, Any?>): Response<ObjectBaseModel<BaseModel>>

    @POST("checkVersionEstablished")
    suspend fun checkVersion(@Body params: Map<String, Any?>): Response<ObjectBaseModel<AppConfig>>

    @POST("hideLogin")
    suspend fun hideLogin(@Body params: Map<String, Any?>): Response<ObjectBaseModel<BaseModel>>

    @POST("pairUsersBetweenApps")
    fun pairUsersBetweenApps(@Body param: Map<String, Any?>): retrofit2.Call<ObjectBaseModel<SessionInfo>>

    @POST("setMyReferralEstablished")
    fun setMyReferral(@Body params: Map<String, Any?>): retrofit2.Call<ObjectBaseModel<User>>
}
