/*
 * An onStart action for the feedback flow that emits nothing, so collection begins with the
 * upstream's first value.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SendFeedbackOnEach : suspend (FlowCollector<ObjectBaseModel<BaseModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ObjectBaseModel<BaseModel>>) = Unit
}
