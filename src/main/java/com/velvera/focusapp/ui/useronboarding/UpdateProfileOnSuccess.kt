/*
 * A suspend function over a collector of nullable user responses, the shape onStart takes; its
 * empty body emits nothing.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProfileOnSuccess : suspend (FlowCollector<ObjectBaseModel<User>?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>) {
    }
}
