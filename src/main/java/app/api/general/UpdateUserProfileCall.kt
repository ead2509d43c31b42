/*
 * Suspending wrapper that returns the raw Retrofit Response from changeUserField, leaving status
 * and body checks to the caller.
 */
package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import retrofit2.Response

suspend fun updateUserProfileCall(params: Map<String, Any>): Response<ObjectBaseModel<User>> {
    return RetroClient.USER_API_SERVICE.changeUserField(params)
}
