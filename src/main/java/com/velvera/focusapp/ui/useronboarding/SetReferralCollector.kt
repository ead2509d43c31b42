/*
 * Handles user-load responses for the referral step: on an OK code it either moves on to pairing
 * or reloads the user, and otherwise it reports the server message.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetReferralCollector(
    private val name: String?,
    private val code: String?,
    private val viewModel: UserViewModel,
) : FlowCollector<ObjectBaseModel<User>> {
    override suspend fun emit(value: ObjectBaseModel<User>) =
        handleReferral(value)

    private suspend fun handleReferral(model: ObjectBaseModel<User>?) {
        if (model != null) {
            if (model.code == ApiEndpoints.RESPONSE_OK) {
                // setPair runs only when name and code are both non-empty; for example, name "x"
                // with a null or empty code falls back to reloading the user.
                if (!name.isNullOrEmpty() && !code.isNullOrEmpty())
                    viewModel.setPair(name, code)
                else
                    viewModel.getUser(
                        callback = SetReferralEmptyCallback
                    )
            } else {
                model.message?.let { viewModel.onError(it) }
            }
        }
    }
}
