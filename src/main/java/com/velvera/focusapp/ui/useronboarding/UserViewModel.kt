package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import app.event.AppEvent
import app.model.ReferralParams
import app.prefs.AppSettings
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UserViewModel {

    /**
     * Nested classes may write the outer class's private _state, which is how every loader reports
     * results.
     */
    class UserInfoLoader(private val map: Map<String, Any>, private val model: UserViewModel) {
        suspend fun load() {
            // There is no catch operator here, so an exception from getUserInfo reaches the caller
            // of load().
            UserRepository.instance.getUserInfo(map).collect(UserInfoCollector(model))
        }

        class UserInfoCollector(private val model: UserViewModel) :
            FlowCollector<ObjectBaseModel<UserInfoModel>> {
            override suspend fun emit(value: ObjectBaseModel<UserInfoModel>) {
                handleUserInfo(value)
            }

            private suspend fun handleUserInfo(model: ObjectBaseModel<UserInfoModel>?) {
                // A null response fails this check and falls through to the error event.
                if (model?.code == 200) {
                    this.model._state.value = AppEvent.GetUserInfoSuccess(model.data)
                } else {
                    // Unlike the other handlers, this posts an error even when the message is
                    // null.
                    this.model._state.value = AppEvent.GetUserInfoError(model?.message)
                }
            }
        }
    }

    class ReferralParamsLoader(
        private val map: Map<String, Any>,
        private val model: UserViewModel
    ) {
        suspend fun load() {
            UserRepository.instance.getRewardInfo(map, Dispatchers.IO)
                .catch {
                    ReferralParamsErrorHandler(model).handle(it)
                }
                .collect(ReferralParamsCollector(model))
        }

        class ReferralParamsErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                // A throwable with no message posts nothing, so the state keeps its previous
                // value.
                e.message?.let { model._state.value = AppEvent.ApiFailure(it) }
            }
        }

        class ReferralParamsCollector(
            private val model: UserViewModel
        ) : FlowCollector<ObjectBaseModel<ReferralParams>> {
            override suspend fun emit(value: ObjectBaseModel<ReferralParams>) {
                handleReferralParams(value)
            }

            private suspend fun handleReferralParams(model: ObjectBaseModel<ReferralParams>?) {
                if (model?.code == 200) {
                    // A 200 response with null data leaves the state unchanged.
                    model.data?.let {
                        this.model._state.value =
                            AppEvent.ReferralParamEstablished(it)
                    }
                } else {
                    model?.message?.let { this.model._state.value = AppEvent.ApiFailure(it) }
                }
            }
        }
    }

    class UserLoader(
        private val map: HashMap<String, Any>, private val model: UserViewModel,
        private val onSuccess: (() -> Unit)?,
    ) {
        suspend fun load() {
            UserRepository.instance.getUser(map, Dispatchers.IO)
                .catch {
                    UserErrorHandler(model).handle(it)
                }
                .collect(UserCollector(onSuccess, model))
        }

        class UserErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                e.message?.let { model._state.value = AppEvent.ApiFailure(it) }
            }
        }

        class UserCollector(
            private val onSuccess: (() -> Unit)?,
            private val model: UserViewModel
        ) : FlowCollector<ObjectBaseModel<User>> {
            override suspend fun emit(value: ObjectBaseModel<User>) {
                handleUser(value)
            }

            private suspend fun handleUser(
                model: ObjectBaseModel<User>?,
            ) {
                if (model?.code == 200) {
                    // A 200 response with null data neither updates balances nor calls onSuccess,
                    // and posts no event.
                    if (model.data != null) {
                        AppSettings.updateUserBalances(model.data!!)
                        // onSuccess runs only after the balances are stored, so the callback sees
                        // the updated values.
                        onSuccess?.invoke()
                    }
                } else {
                    model?.message?.let { this.model._state.value = AppEvent.ApiFailure(it) }
                }
            }
        }
    }

    class NotificationListLoader(
        private val map: HashMap<String, Any>,
        private val model: UserViewModel
    ) {
        suspend fun load() {
            UserRepository.instance.getNotifications(map, Dispatchers.IO)
                .onStart {
                }
                .onCompletion {
                }
                .catch {
                    NotificationListErrorHandler(model).handle(it)
                }
                .collect(NotificationListCollector(model))
        }

        class NotificationListErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                e.message?.let { model._state.value = AppEvent.ApiFailure(it) }
            }
        }

        class NotificationListCollector(private val model: UserViewModel) : FlowCollector<ListBaseModel<Notification>> {
            override suspend fun emit(value: ListBaseModel<Notification>) {
                handleNotificationList(value)
            }

            private suspend fun handleNotificationList(model: ListBaseModel<Notification>?) {
                if (model?.code == 200) {
                    // data is passed on unchecked, so it may be null or empty.
                    this.model._state.value = AppEvent.NotificationsResponse(model.data)
                } else {
                    model?.message?.let { this.model._state.value = AppEvent.ApiFailure(it) }
                }
            }
        }
    }

    // Declare states
    private val _state: MutableStateFlow<AppEvent> = MutableStateFlow(AppEvent.Idle())
    /**
     * StateFlow keeps only the latest event, so a value equal to the current one is not emitted
     * again, and slow collectors may miss intermediate events.
     */
    val state: StateFlow<AppEvent> = _state

}
