/*
 * Handles each user-lookup response by its code. RESPONSE_OK or RESPONSE_CREATED passes
 * response.data, which may be null, to callback if one was given. Any other non-null response
 * reports its message through viewModel.onError.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class LinkSocialUrlCollector(
    val callback: ((User?) -> Unit)?,
    val viewModel: UserViewModel
) : FlowCollector<ObjectBaseModel<User>?> {
    override suspend fun emit(response: ObjectBaseModel<User>?) {
        // A null response, or a failure with a null message, is dropped silently. With a null
        // callback, even a success has no effect.
        if (response != null && (response.code == ApiEndpoints.RESPONSE_OK || response.code == ApiEndpoints.RESPONSE_CREATED)) {
            if (callback != null) {
                callback.invoke(response.data)
            }
        } else if (response != null) {
            val message = response.message
            if (message != null) {
                viewModel.onError(message)
            }
        }
    }
}
