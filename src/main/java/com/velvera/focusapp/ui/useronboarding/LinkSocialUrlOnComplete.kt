/*
 * Called when the user-lookup flow ends, with null after success or the exception after failure.
 * Its body is empty.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class LinkSocialUrlOnComplete {
    operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>, e: Throwable?) {
    }
}
