package api

import com.velvera.offerwall.utility.LogUtils
import dh.d0_2
import dh.l_2
import dh.w_2
import dh.z
import android.util.Log
import library.AppConfig2
import ii.k_2
import t7.CacheStore
import java.util.concurrent.TimeUnit

object ApiClient {

    private var retrofit: fi.z? = null
    private val cache by lazy { CacheStore() }
    private val okHttpBuilder =
        z.a_2().f(
            listOf(
                l_2.k,
                l_2.i_3
            )
        ).e(
            120,
            TimeUnit.SECONDS
        ).R(
            120,
            TimeUnit.SECONDS
        ).Q(120, TimeUnit.SECONDS)
    /**
     * Built once, when the object first initialises. The logging levels are read from settings at
     * that moment, so later changes to the setting have no effect.
     */
    private val okHttpClient = okHttpBuilder.b(createLoggingInterceptor()).a(createSilentInterceptor())
        .a(w_2 { chain -> addHeaders(chain) }).a(getCache())
        .c()

    private fun logApiMessage(it: String) {
        LogUtils.log("API",it)
    }

    // Discards every message it receives.
    private fun ignoreMessage(it: String) {
    }


    private fun getCache(): CacheStore {
        return cache
    }

    private fun addHeaders(chain: w_2.a_2): d0_2 {
        val builder = chain.request().i()

        builder.a("currency", "USD")
        // With no config, toString on the null result sends the text "null" as the value.
        builder.a("isProduction", AppConfig2.getConfig()?.isProduction().toString())
        Log.e("Language_selected",
            "${AppConfig2.getConfig()?.getLanguage()} ${AppConfig2.getConfig()?.getCountry()}")
        builder.a("language", AppConfig2.getConfig()?.getLanguage().toString())
        builder.a("version", "1.0")
        try {
            // A missing config or auth code sends an empty authcode. If getAuthCode throws, the
            // error is printed and the request goes out without this header.
            builder.a("authcode", AppConfig2.getConfig()?.getAuthCode() ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return chain.a(builder.b())

    }

    private fun createLoggingInterceptor() =
        rh.a_2(::logApiMessage).apply { d(if (AppConfig2.getSettings()?.isLoggingEnabled() == true) rh.a_2.a_3.BODY else rh.a_2.a_3.NONE) }

    private fun createSilentInterceptor() =
        rh.a_2(::ignoreMessage).apply { d(if (AppConfig2.getSettings()?.isLoggingEnabled() == true) rh.a_2.a_3.BODY else rh.a_2.a_3.NONE) }
    private fun getRetrofit(): fi.z {
        // Stores the built instance so later calls reuse it.
        return retrofit ?: fi.z.b()
            .c( "https://api.example/")
            .f(okHttpClient)
            .a(k_2.f())
            .a(gi.a_2.f())
            .d().also { retrofit = it }
    }

    fun getApiService(): r7.ApiService2 {
        return apiService
    }
    /**
     * Property initialisers run in declaration order, so this is built only after okHttpClient
     * exists.
     */
    private val apiService: r7.ApiService2 = getRetrofit().b(r7.ApiService2::class.java)
}
