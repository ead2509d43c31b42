package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion step of the photo upload flow. Does nothing and lets any
 * failure pass on to the next `catch`.
 */
class UploadProfilePhotoCatchNoop : suspend (FlowCollector<ObjectBaseModel<User>?>, Throwable?) -> Unit {
    /**
     * The throwable is left unhandled, so a failure still propagates past this step and the
     * downstream catch reports it.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<ObjectBaseModel<User>?>,
        throwable: kotlin.Throwable?
    ) { /* no-op */ }
}
