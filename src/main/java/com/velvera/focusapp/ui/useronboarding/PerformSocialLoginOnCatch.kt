/*
 * Takes a caught exception and the flow's collector. Its body is empty, so it emits and reports
 * nothing.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class PerformSocialLoginOnCatch {
    operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>, e: Throwable) {
    }
}
