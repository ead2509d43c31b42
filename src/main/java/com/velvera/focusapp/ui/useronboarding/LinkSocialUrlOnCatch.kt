/*
 * Receives an exception caught from the user-lookup flow. Its body is empty, so the error goes
 * unreported.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class LinkSocialUrlOnCatch {
    operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>, e: Throwable) {
    }
}
