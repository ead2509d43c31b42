/*
 * Builds one OkHttp client and one Retrofit instance for the withdraw library on first use, and
 * hands out the two service proxies made from them. Every request passes through an interceptor
 * that stamps the session headers. It is sent to a path resolved against the base URL, and Gson
 * reads its JSON answer into the Lib models. The client, the Retrofit object and each proxy are
 * lazy, so nothing is built until user() or withdraw() is first called; later calls reuse the same
 * instances.
 */
package app.withdraw.network

import com.velvera.focusapp.shared.network.BaseUrl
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
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import withdraw.SuccessDialogHelper
import java.util.concurrent.TimeUnit

/**
 * HTTP client of the withdraw library: POST with a JSON map body, answers in the {code, message,
 * data} envelope. The session's key, app id, package and language go along as headers.
 */
object ApiClient {

    /**
     * No path below has a leading slash, so Retrofit appends each one to the base URL's path
     * instead of replacing that path.
     */
    interface UserService {
        @POST("getUserInfo")
        suspend fun getUserInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibUserInfoModel>>
    }

    interface WithdrawService {
        @POST("getRewardFromBonusCode")
        suspend fun getRewardFromBonusCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibRewardBonusCodeModel>>

        @POST("getProofOfPayments")
        suspend fun getProofOfPayments(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibProofOfPayment>>

        @POST("codeVerify")
        suspend fun codeVerify(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibCodeVerify>>

        @POST("getMyWithdrawHistory")
        suspend fun getMyWithdrawHistory(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibListBaseModel<LibTransactionHistory>>

        @POST("withdrawAmount")
        suspend fun withdrawAmount(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawRequestHistory>>

        @POST("getWithdrawOption")
        suspend fun getWithdrawOption(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibListBaseModel<LibWithdrawOption>>

        @POST("sendCode")
        suspend fun sendCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibBaseModel>

        @POST("getWithdrawInfo")
        suspend fun getWithdrawInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawInfo>>

        @POST("userCancelToShareWithdraw")
        suspend fun userCancelToShareWithdraw(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibObjectBaseModel<LibTemplate>>

        @POST("getWithdrawConfig")
        suspend fun getWithdrawConfig(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawConfig>>

        @POST("getShareTemplates")
        suspend fun getShareTemplates(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibListBaseModel<LibTemplate>>

        @POST("generateImageToSharePayment")
        suspend fun generateImageToSharePayment(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibObjectBaseModel<LibTemplate>>

        @POST("generateImageToSharePaymentWithId")
        suspend fun generateImageToSharePaymentWithId(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibObjectBaseModel<LibTemplate>>

        @POST("userShareWithDraw")
        suspend fun userShareWithDraw(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<LibObjectBaseModel<LibTemplate>>

        @POST("getRewardFromShareWithCode")
        suspend fun getRewardFromShareWithCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<LibObjectBaseModel<LibWithdrawInfo>>
    }

    /**
     * Built once on first access. Lazy's default synchronized mode means concurrent first calls
     * still share one client. The 120-second limits apply separately to connecting, reading and
     * writing.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("authcode", SuccessDialogHelper.getUniqueKey())
                    .header("appId", SuccessDialogHelper.getAppId())
                    .header("packageName", SuccessDialogHelper.getPackageName())
                    .header("language", SuccessDialogHelper.getLocale() ?: "")
                    .header("version", "1.0")
                    .build()
                // The rebuilt request goes on down the chain in place of the original. Its header
                // values are read from SuccessDialogHelper on every request, so a key or locale
                // set later is used by the next call. header() replaces any earlier value of the
                // same name. A null locale is sent as an empty string because header() takes no
                // null value.
                chain.proceed(request)
            }
            .build()
    }

    // The withdraw library's placeholder host, replaced by the app's one base-URL setting when set.
    private val retrofit: Retrofit by lazy {
        // Gson maps each JSON answer onto the Lib model named in the method's return type.
        // Whatever BaseUrl.of returns must end in '/', or Retrofit refuses it.
        Retrofit.Builder()
            .baseUrl(BaseUrl.of("https://api.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * retrofit.create builds a proxy that turns each annotated method into a request. Creating it
     * lazily also delays building Retrofit and the client until a service is first needed.
     */
    private val userService by lazy { retrofit.create(UserService::class.java) }
    private val withdrawService by lazy { retrofit.create(WithdrawService::class.java) }

    /**
     * Returns the one shared proxy, so callers can keep it or ask again without creating new ones.
     */
    fun user(): UserService = userService

    fun withdraw(): WithdrawService = withdrawService
}
