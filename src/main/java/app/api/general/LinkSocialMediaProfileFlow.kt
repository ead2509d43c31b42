/*
 * Sends the given url to the user API's uploadUserPhotoWithUrl through UserRepository.safeApiCall
 * and emits the single ObjectBaseModel<User> it returns.
 */
package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ObjectBaseModel<User>>.LinkSocialMediaProfileFlow(url: String) {
    // A failed request throws to the collector.
    emit(
        UserRepository.safeApiCall {
            // The url is passed on as given; nothing here checks or encodes it.
            RetroClient.USER_API_SERVICE.uploadUserPhotoWithUrl(
                url
            )
        }
    )
}
