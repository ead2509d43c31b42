/*
 * Takes the collector of a flow that is about to start. Its body is empty, so nothing is emitted
 * before the first response.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class PerformSocialLoginOnStart {
    operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>) {
    }
}
