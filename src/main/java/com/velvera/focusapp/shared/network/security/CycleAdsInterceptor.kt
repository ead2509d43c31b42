package com.velvera.focusapp.shared.network.security

import app.prefs.AppSettings
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * An interceptor that answers requests with a dummy response carrying [CYCLE_ADS_CODE]
 * while cycle ads are active and no task or sleep cycle is running
 */
class CycleAdsInterceptor : Interceptor {

    /**
     * Endpoints pass if their name appears anywhere in the full URL, query string included, so a
     * matching query parameter also lets a request through.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val appSettings = AppSettings

        // If should show ads not applicable then don't do anything
        if (appSettings.user?.shouldShowCycleAds != true && !appSettings.shouldShowCycleAds) {
            return chain.proceed(request)
        }

        // If a task or sleep cycle is running then don't do anything
        if (!appSettings.task?.id.isNullOrEmpty() || !appSettings.sleepCycle?.id.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        // Only the listed endpoints proceed, everything else gets the custom code
        return if (request.url.toString().contains("checkVersionEstablished") ||
            request.url.toString().contains("loginEstablished") ||
            request.url.toString().contains("getReferralParams") ||
            request.url.toString().contains("registerForNotificationEstablished") ||
            request.url.toString().contains("getUser") ||
            request.url.toString().contains("getActiveUserTask") ||
            request.url.toString().contains("getUserTaskList") ||
            request.url.toString().contains("getEstimatedEarning")
        ) {
            // Proceed with request
            chain.proceed(request)
        } else {
            // Create a dummy response to abort
            val dummyResponse = Response.Builder()
                .code(CYCLE_ADS_CODE)
                .body("".toResponseBody(null))
                .protocol(Protocol.HTTP_2)
                .message("Dummy response")
                .request(chain.request())
                .build()
            // This response never reaches the network. Callers must check for CYCLE_ADS_CODE,
            // because the body is empty and the protocol is nominal.
            dummyResponse
        }
    }

    companion object {
        /**
         * Six digits puts it outside the three-digit HTTP status range, so it cannot collide with
         * a real server reply.
         */
        const val CYCLE_ADS_CODE = 111111
    }
}
