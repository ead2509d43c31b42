/*
 * Handles the reply to the token post by logging its message only on a success code; null replies
 * and other codes are ignored.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * As a stateless object, one instance serves every collection.
 */
internal object SetFcmTokenCollector : FlowCollector<BaseModel?> {
    private suspend fun handleResponse(value: BaseModel?) {
        if (value != null && value.code == ApiEndpoints.RESPONSE_OK) {
            AppUtils.logError("Was success", value.message)
        }
    }

    override suspend fun emit(value: BaseModel?) {
        handleResponse(value)
    }
}
