/*
 * Builds one shared Retrofit service on an OkHttp client that accepts modern TLS or cleartext and
 * waits up to 120 seconds to connect, read or write. Requests pass through the application
 * interceptors in the order added (a silent logger, the header step, then the cache store) before
 * the network logging interceptor, which logs the final request with its added headers through
 * LogUtils. Logging levels and the client are fixed when the object first initializes, while
 * header values are read from AppConfig2 on every request.
 */
package api

import com.velvera.offerwall.utility.LogUtils
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import android.util.Log
import library.AppConfig2
import com.velvera.focusapp.shared.network.BaseUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import t7.CacheStore
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Declared before apiService so it is already null when apiService's initializer calls
     * getRetrofit; declared after it, its own initializer would later reset the cached instance to
     * null.
     */
    private var retrofit: Retrofit? = null
    private val cache by lazy { CacheStore() }
    private val okHttpBuilder =
        OkHttpClient.Builder().connectionSpecs(
            listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.CLEARTEXT
            )
        ).connectTimeout(
            120,
            TimeUnit.SECONDS
        ).readTimeout(
            120,
            TimeUnit.SECONDS
        ).writeTimeout(120, TimeUnit.SECONDS)
    private val okHttpClient = okHttpBuilder.addNetworkInterceptor(createLoggingInterceptor()).addInterceptor(createSilentInterceptor())
        .addInterceptor(Interceptor { chain -> addHeaders(chain) }).addInterceptor(getCache())
        .build()

    private fun logApiMessage(it: String) {
        LogUtils.log("API",it)
    }

    // Discards every message it receives.
    private fun ignoreMessage(it: String) {
    }


    @JvmName("getCacheInterceptor")
    private fun getCache(): CacheStore {
        return cache
    }

    /**
     * If AppConfig2.getConfig() returns null, isProduction and language are sent as the text
     * "null" while authcode falls back to an empty string; header() replaces any earlier value of
     * the same name.
     */
    private fun addHeaders(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder.header("currency", "USD")
        builder.header("isProduction", AppConfig2.getConfig()?.isProduction().toString())
        Log.e("Language_selected",
            "${AppConfig2.getConfig()?.getLanguage()} ${AppConfig2.getConfig()?.getCountry()}")
        builder.header("language", AppConfig2.getConfig()?.getLanguage().toString())
        builder.header("version", "1.0")
        try {
            builder.header("authcode", AppConfig2.getConfig()?.getAuthCode() ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return chain.proceed(builder.build())

    }

    private fun createLoggingInterceptor() =
        HttpLoggingInterceptor(::logApiMessage).apply { setLevel(if (AppConfig2.getSettings()?.isLoggingEnabled() == true) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE) }

    private fun createSilentInterceptor() =
        HttpLoggingInterceptor(::ignoreMessage).apply { setLevel(if (AppConfig2.getSettings()?.isLoggingEnabled() == true) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE) }
    private fun getRetrofit(): Retrofit {
        return retrofit ?: Retrofit.Builder()
            .baseUrl(BaseUrl.of("https://api.example/"))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().also { retrofit = it }
    }

    fun getApiService(): r7.ApiService2 {
        return apiService
    }
    /**
     * Must stay below okHttpClient, because object properties initialize in textual order and
     * moving this line up would hand Retrofit a client that is still null.
     */
    private val apiService: r7.ApiService2 = getRetrofit().create(r7.ApiService2::class.java)
}
