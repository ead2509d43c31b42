/*
 * Runs before the user-lookup request starts. Its empty body emits nothing ahead of the response.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class LinkSocialUrlOnStart {
    operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>) {
    }
}
