/*
 * Calls the user API's newAppIsDownloadedCycleAds with params and returns the raw Retrofit
 * Response without safeApiCall, so callers check its status and body themselves.
 */
package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import retrofit2.Response

internal suspend fun SendNewAppInstalledCall(params: Map<String, Any>): Response<ObjectBaseModel<User>> = RetroClient.USER_API_SERVICE.newAppIsDownloadedCycleAds(params)
