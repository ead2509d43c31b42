/*
 * Builds a Retrofit ApiService over one OkHttp client with 120-second timeouts, preferring HTTP/2
 * and falling back to HTTP/1.1. Each request passes through the application interceptors in the
 * order added: a silent logger, the header stamper, then RequestConfig. The body logger runs
 * afterwards at network level. Header values are read from InviteFriendLibBuilder.inviteController
 * on every request, not at startup. Kotlin initialises object properties from top to bottom, so
 * the client and its interceptors must be declared before apiService.
 */
package app.network

import adapter.CallAdapterFactory
import android.util.Log
import app.api.ApiService
import app.interceptor.RequestConfig
import app.invite.InviteFriendLibBuilder
import com.velvera.focusapp.shared.network.BaseUrl
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object ApiClient {
    /**
     * Null until getRetrofit first runs. After that it holds the instance getRetrofit returns.
     */
    private var retrofit: Retrofit? = null
    /**
     * Built on first access, which happens while okHttpClient is being assembled.
     */
    private val requestConfigLazy = lazy { RequestConfig() }
    private val okHttpBuilder = OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .connectTimeout(
            120L,
            TimeUnit.SECONDS
        )
        .readTimeout(
            120L,
            TimeUnit.SECONDS
        )
        .writeTimeout(
            120L,
            TimeUnit.SECONDS
        )
    private val headerInterceptor = Interceptor {
        return@Interceptor addHeaders(it)
    }

    /**
     * Because the body logger is a network interceptor, it sees the headers that the interceptors
     * below it add, including authcode.
     */
    private val okHttpClient: OkHttpClient =
        okHttpBuilder.addNetworkInterceptor(createBodyLogInterceptor())
            .addInterceptor(createQuietLogInterceptor())
            .addInterceptor(headerInterceptor)
            .addInterceptor(getRequestConfig())
            .build()

    /**
     * Created during object initialisation. If it were declared above okHttpClient, Retrofit would
     * be handed a client that is not yet initialised.
     */
    val apiService: ApiService =
        getRetrofit().create(ApiService::class.java)


    private fun getRequestConfig(): RequestConfig {
        return requestConfigLazy.value
    }

    private fun createBodyLogInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs every header and the full request and response bodies. Redacting authcode
        // keeps the auth value out of those logs.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor.redactHeader("authcode")
        return interceptor
    }

    // Logger that discards every message.
    private fun createQuietLogInterceptor() =
        HttpLoggingInterceptor { }.apply { level = HttpLoggingInterceptor.Level.NONE }

    private fun getRetrofit(): Retrofit {
        // Builds Retrofit only while the cached field is null, then stores the result so later
        // calls reuse it.
        return retrofit ?: Retrofit.Builder()
            .baseUrl(BaseUrl.of("https://api.example"))
            .client(okHttpClient)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .build().also { retrofit = it }
    }

    /**
     * header() replaces any earlier value with the same name. If there is no inviteController (no activity), language and
     * isProduction are sent as the text "null".
     */
    private fun addHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header(
            "currency",
            "USD"
        )
        val builder = InviteFriendLibBuilder
        // Runs on every request, so it writes a log line each time.
        Log.e("Language_selected", "${builder.inviteController?.languageName} ${builder.inviteController?.languageCode}")
        request.header(
            "language",
            builder.inviteController?.languageName.toString()
        )
        request.header(
            "version",
            "1.0"
        )
        request.header(
            "isProduction",
            builder.inviteController?.isProduction.toString()
        )

        try {
            // With no controller or no authCode, an empty authcode header is still sent.
            val id = builder.inviteController?.authCode ?: ""
            request.header("authcode", id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return chain.proceed(request.build())
    }
}
