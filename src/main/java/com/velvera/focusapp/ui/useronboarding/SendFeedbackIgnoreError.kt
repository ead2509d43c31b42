/*
 * An error handler for the feedback flow that drops the error and emits nothing, so the flow ends
 * quietly.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SendFeedbackIgnoreError : SuspendingErrorHandler<ObjectBaseModel<BaseModel>> {
    override suspend fun invoke(
        flowCollector: FlowCollector<ObjectBaseModel<BaseModel>>,
        error: Throwable,
    ) = Unit
}
