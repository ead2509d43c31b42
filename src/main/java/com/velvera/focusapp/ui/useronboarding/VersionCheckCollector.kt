package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.shared.network.security.TimeStampManager
import app.event.AppEvent
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.AppSettings

/**
 * Terminal collector of the version check flow. On code 200 it saves the
 * config, records the backend and local timestamps in `TimeStampManager`
 * and emits `AppConfigAvailable`; otherwise it emits `ApiFailure`.
 */
class VersionCheckCollector(
    private val viewModel: UserViewModel
) : FlowCollector<ObjectBaseModel<AppConfig>?> {
    override suspend fun emit(value: ObjectBaseModel<AppConfig>?) {
        when {
            value?.code == ApiEndpoints.RESPONSE_OK -> {
                // The config is stored before AppConfigAvailable is emitted.
                AppSettings.instance.saveAppConfig(value.data)
                value.data?.date?.toLong()?.let {
                    // Both stamps are set together, and only when the config has a date. The local
                    // stamp is taken right after the backend one.
                    TimeStampManager.backendTimeStamp = it
                    TimeStampManager.completedTimeStamp = System.currentTimeMillis()
                }
                viewModel._state.send(AppEvent.AppConfigAvailable(value.data))
            }
            // A null response, or a non-200 one without a message, emits nothing.
            value != null -> viewModel._state.send(AppEvent.ApiFailure(value.message ?: return))
        }
    }
}
