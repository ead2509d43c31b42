package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * `onStart` step of the photo upload flow. Empty body.
 */
class UploadProfilePhotoOnStart : suspend (FlowCollector<ObjectBaseModel<User>?>) -> Unit {
    /**
     * Emits nothing, so the flow begins with the first repository value.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<ObjectBaseModel<User>?>
    ) { /*NO-OP*/ }
}
