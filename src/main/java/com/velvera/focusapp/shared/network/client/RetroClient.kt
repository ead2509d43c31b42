/*
 * Builds the app's shared OkHttp clients and Retrofit instances once and exposes typed API
 * services for several backend hosts. Three clients exist: client adds request encryption,
 * clientPayment has no encryption, and clientGeneral adds the cycle-ads interceptor on top of
 * everything client's builder already holds. All three add common headers to each request. Each of
 * the five Retrofit getters creates its instance on first read and caches it in a backing field.
 * Every service val at the end calls one of these getters while the object initializes, so all
 * hosts are set up on the first access to RetroClient.
 */
package com.velvera.focusapp.shared.network.client

import app.api.general.GeneralApi
import app.api.general.UserApi
import home.HomeApi
import app.prefs.LanguageManager
import app.sleep.repository.SleepApiService
import subscription.SubscriptionApi
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.ApiService
import com.velvera.focusapp.shared.network.security.CycleAdsInterceptor
import com.velvera.focusapp.shared.network.security.EncryptionInterceptor
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.shared.network.BaseUrl
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetroClient {

    /**
     * Allows both TLS and plain-text connections, so http and https base URLs both work. Connect,
     * read and write may each wait up to 80 seconds before failing.
     */
    private val builder = OkHttpClient.Builder().connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        .connectTimeout(80, TimeUnit.SECONDS)
        .readTimeout(80, TimeUnit.SECONDS)
        .writeTimeout(80, TimeUnit.SECONDS)

    /**
     * This is a separate builder, so interceptors added for client never reach clientPayment. Its
     * settings match builder.
     */
    private val builderPayment = OkHttpClient.Builder()
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        .connectTimeout(80, TimeUnit.SECONDS)
        .readTimeout(80, TimeUnit.SECONDS)
        .writeTimeout(80, TimeUnit.SECONDS)

    /**
     * Level NONE makes this interceptor pass requests and responses through without logging.
     * Raising the level would send each line to AppUtils.logError under the tag API.
     */
    private fun getHeaderLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor { message -> AppUtils.logError("API", message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    private val encryptInterceptor: EncryptionInterceptor by lazy {
        EncryptionInterceptor()
    }

    private val cycleAdsInterceptor: CycleAdsInterceptor by lazy {
        CycleAdsInterceptor()
    }



    private fun getRequestLogInterceptor(): Interceptor {
        // Its logger drops every message, so this interceptor prints nothing even at a higher
        // level.
        val loggingInterceptor = HttpLoggingInterceptor { }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }


    /**
     * Runs on every request of all three clients. It copies the request, sets five headers and
     * proceeds with the copy; header() replaces any earlier value of the same name. The language
     * is read on each request, so a change in LanguageManager applies to the next call.
     */
    private val headerInterceptor = Interceptor {
        with(it.request().newBuilder()) {
            header(ApiEndpoints.HEADER_CURRENCY, "USD")
            // Asks for the connection to be closed after this response instead of kept alive for
            // reuse.
            header("Connection", "close")
            header(ApiEndpoints.HEADER_LANGUAGE, LanguageManager.getLanguage().name)
            header(ApiEndpoints.HEADER_VERSION, "2.4")
            header(ApiEndpoints.HEADER_PACKAGE_NAME, "com.example.app")
            build()
        }.let(it::proceed)
    }

    private val forbiddenInterceptor = Interceptor {
        val response = it.proceed(it.request())
        if (response.code == ApiEndpoints.RES_UNAUTHORIZED) {
            // Unauthorized responses are passed on unchanged
        }
        response
    }

    /**
     * Application interceptors run in the order they are added: encryption, the discarding logger,
     * headers, then the 401 check. So the encryption interceptor sees each request before the
     * currency, language, version and package headers are set. The header logger is a network
     * interceptor and sees the final outgoing request.
     */
    private val client = builder.addNetworkInterceptor(getHeaderLogInterceptor()).addInterceptor(encryptInterceptor).addInterceptor(getRequestLogInterceptor())
        .addInterceptor(headerInterceptor).addInterceptor(forbiddenInterceptor)
        .build()

    /**
     * Same chain as client, without the encryption interceptor.
     */
    private val clientPayment = builderPayment.addNetworkInterceptor(getHeaderLogInterceptor()).addInterceptor(getRequestLogInterceptor())
        .addInterceptor(headerInterceptor).addInterceptor(forbiddenInterceptor)
        .build()

    // builder is shared with client, so the interceptors added for client are kept here as well
    val clientGeneral = builder.addNetworkInterceptor(getHeaderLogInterceptor()).addInterceptor(cycleAdsInterceptor).addInterceptor(getRequestLogInterceptor())
        .addInterceptor(headerInterceptor).addInterceptor(forbiddenInterceptor)
        .cache(null)
        .build()



    /**
     * Creates the payment Retrofit on the first read and returns the same instance afterwards,
     * using lateinit with isInitialized as the not-yet-created check.
     */
    private val retrofitPaymentInstance: Retrofit
        get() {
            if (!::retrofitPayment.isInitialized) {
                // Scalars is registered before Gson, and Retrofit tries converters in that order.
                // String and primitive bodies therefore go through Scalars, and all other types
                // through Gson.
                retrofitPayment =
                    Retrofit.Builder().baseUrl(BaseUrl.of("https://billing.example/")).client(clientPayment)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofitPayment
        }


    /**
     * Backs six of the services below, which all share client and its encryption interceptor.
     */
    private val retrofitInstance: Retrofit
        get() {
            if (!::retrofit.isInitialized) {
                retrofit =
                    Retrofit.Builder().baseUrl(BaseUrl.of("https://backend.example/")).client(client).addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofit
        }

    /**
     * A nullable field with a null check gives the same create-once behaviour as the lateinit
     * getters. The !! holds because the field is assigned just above whenever it was null.
     */
    private val retrofitReferralInstance: Retrofit
        get() {
            if (retrofitReferral == null) {
                retrofitReferral =
                    Retrofit.Builder().baseUrl(BaseUrl.of("https://invites.example/")).client(client).addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofitReferral!!
        }

    /**
     * Uses client, so requests to this host also pass through encryption.
     */
    private val retrofitGeneralUrlInstance: Retrofit
        get() {
            if (retrofitGeneralUrl == null) {
                retrofitGeneralUrl =
                    Retrofit.Builder().baseUrl(BaseUrl.of("https://settings.example/")).client(client).addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofitGeneralUrl!!
        }


    /**
     * The only instance built on clientGeneral, so CycleAdsInterceptor sees only
     * ADS_CLICK_SERVER_API_SERVICE requests.
     */
    private val retrofitAdsClickInstance: Retrofit
        get() {

            if (retrofitAdsClick == null) {
                retrofitAdsClick =
                    Retrofit.Builder().baseUrl(BaseUrl.of("https://clicks.example/")).client(clientGeneral).addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }

            return retrofitAdsClick!!
        }

    /**
     * These have no initializer, so nothing resets them. The nullable fields below are set to null
     * by their initializers before the service vals run, because initializers execute in text
     * order.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitPayment: Retrofit
    private var retrofitReferral: Retrofit? = null
    private var retrofitGeneralUrl: Retrofit? = null
    private var retrofitAdsClick: Retrofit? = null

    /**
     * Each val calls a getter during object initialization, and that getter needs client,
     * clientPayment and clientGeneral already built. Moving these lines above the clients would
     * read those fields before assignment and fail.
     */
    val API_SERVICE: ApiService = retrofitInstance.create(ApiService::class.java)
    val USER_API_SERVICE: UserApi = retrofitInstance.create(UserApi::class.java)
    /**
     * Same UserApi interface as USER_API_SERVICE, but sent to the payment host over clientPayment,
     * without encryption.
     */
    val USER_INFO_API_SERVICE: UserApi = retrofitPaymentInstance.create(UserApi::class.java)
    val GENERAL_API_SERVICE: GeneralApi = retrofitInstance.create(GeneralApi::class.java)
    val HOME_API_SERVICE: HomeApi = retrofitInstance.create(HomeApi::class.java)
    val SLEEP_API_SERVICE: SleepApiService = retrofitInstance.create(SleepApiService::class.java)
    /**
     * UserApi again, here against the referral host through client.
     */
    val REFERRAL_API_SERVICE: UserApi = retrofitReferralInstance.create(UserApi::class.java)
    val SUBSCRIPTION_API_SERVICE: SubscriptionApi = retrofitInstance.create(SubscriptionApi::class.java)
    val GENERAL_URL_API_SERVICE: GeneralApi = retrofitGeneralUrlInstance.create(GeneralApi::class.java)
    val ADS_CLICK_SERVER_API_SERVICE: GeneralApi =
        retrofitAdsClickInstance.create(GeneralApi::class.java)

}
