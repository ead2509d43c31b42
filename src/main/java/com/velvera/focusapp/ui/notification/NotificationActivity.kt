/*
 * Shows a paged list of notifications in a toolbar screen, swapping between a list, a loader and
 * an error view according to the adapter's refresh state. setNotificationAdapter builds the
 * adapter and attaches the load-state listener. initDATA collects the view model's paging state
 * into render and requests the first load. render passes completed notification data to the
 * adapter or shows an error dialog. The toolbar switch starts from the saved notification setting
 * and writes changes back to AppSettings.
 */
package com.velvera.focusapp.ui.notification

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityNotificationsBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.notification.adapter.NotificationAdapter
import com.velvera.focusapp.ui.notification.adapter.NotificationLoadStateAdapter
import com.velvera.focusapp.ui.notification.model.Notification
import com.velvera.focusapp.ui.paging.PagingViewModel
import kotlinx.coroutines.launch
import com.velvera.focusapp.ui.paging.event.PagingEvent
import com.velvera.focusapp.ui.paging.state.PagingState
import listener.ItemClickListener

class NotificationActivity :
    ToolBarActivity<ActivityNotificationsBinding, PagingEvent, PagingState, PagingViewModel>(
        ActivityNotificationsBinding::inflate, PagingViewModel::class.java
    ), ItemClickListener {
    /**
     * Null until setNotificationAdapter runs; every use goes through a safe call, so data or
     * listeners arriving earlier are dropped.
     */
    private var adapterNotification: NotificationAdapter? = null

    private fun initView() {
        with(binding) {
            txtErrorMessage.text = getString(R.string.notification_error_message)
            ivErrorIcon.setImageResource(R.drawable.ic_notification_error)
            layoutErrorView.hide()
            // Reflects the stored setting; onSwitchClicked is the path that saves changes.
            getToolBarBinding()?.btnSwitch?.isChecked = AppSettings.instance.isNotificationOn
        }

    }

    fun onNotificationData(data: PagingData<Notification>) {
        // submitData suspends while the paging data is being collected, so it gets its own
        // coroutine instead of holding up the caller.
        lifecycleScope.launch {
            adapterNotification?.submitData(data)
        }
    }

    private fun setLoadingState() {

        adapterNotification?.addLoadStateListener { loadState ->

            // Only the refresh state drives the views; appending or prepending leaves them as they are
            if (loadState.source.append is LoadState.Loading || loadState.source.prepend is LoadState.Loading
            ) {

            } else {

                // Only the source refresh state is read here. If refresh is Loading and no rows
                // exist yet, only the loader shows. If, say, 20 rows are already shown, the list
                // stays visible. Error shows only the error view, and NotLoading shows only the
                // list.
                when (loadState.source.refresh) {
                    is LoadState.Loading -> {
                        // itemCount counts only notification rows, because the header and footer
                        // live in the concatenated adapter, not in adapterNotification.
                        if (adapterNotification?.itemCount == 0) {
                            with(binding) {
                                rvItems.hide()
                                layoutErrorView.hide()
                                loader.show()
                            }
                        } else {
                            with(binding) {
                                rvItems.show()
                                layoutErrorView.hide()
                                loader.hide()
                            }
                        }
                    }

                    is LoadState.Error -> {
                        with(binding) {
                            loader.hide()
                            rvItems.hide()
                            layoutErrorView.show()
                        }
                    }

                    else -> {
                        with(binding) {
                            rvItems.show()
                            layoutErrorView.hide()
                            loader.hide()
                        }
                    }
                }
            }
        }
    }


    private fun setNotificationAdapter() {
        with(binding) {
            layoutErrorView.hide()
            rvItems.show()
            // setHasFixedSize(false) lets the list resize as pages are appended.
            rvItems.layoutManager = LinearLayoutManager(rvItems.context);
            rvItems.setHasFixedSize(false)
            adapterNotification = NotificationAdapter(this@NotificationActivity)
            val footerAdapter = NotificationLoadStateAdapter { }
            val header = NotificationLoadStateAdapter { }
            // The RecyclerView gets the concatenated adapter, but data submission and load-state
            // listening stay on adapterNotification itself.
            rvItems.adapter = adapterNotification!!.withLoadStateHeaderAndFooter(header, footerAdapter)
            // Must run after adapterNotification is assigned, or the safe call would skip adding
            // the listener.
            setLoadingState()

        }
    }

    override fun getToolBarBinding(): LayoutToolbarBinding {
        return binding.layoutToolbar
    }


    override fun initDATA() {
        lifecycleScope.launch {
            // Collection is launched before InitialLoad is sent, so a renderer is in place when
            // the resulting state arrives.
            viewModel.getPagingState().collect {
                render(it)
            }
        }
        viewModel.getPagingState().send(PagingEvent.InitialLoad)
    }

    override fun initUI() {
        initView()
        title = getString(R.string.notifications_title)
        setNotificationAdapter()
    }

    override fun onItemClick(
        view: View?, position: Int?, actionType: Int?, vararg objects: Any?
    ) {
        if (objects[0] is Notification) {
        }
    }

    override fun onSwitchClicked(isSwitchOn: Boolean?) {
        super.onSwitchClicked(isSwitchOn)
        // A null switch value leaves the saved setting unchanged.
        isSwitchOn?.let { AppSettings.instance.saveIsNotificationOn(it) }
    }

    override fun render(state: PagingState) {
        lifecycleScope.launch {
            // networkState pairs an action with a status. Only GET_NOTIFICATION_STATE is handled,
            // and other actions are ignored.
            when (state.networkState.first) {

                AdvanceBaseViewModel.ActionState.GET_NOTIFICATION_STATE -> {
                    when (state.networkState.second) {
                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            binding.loader.hide()
                            // A completed state without notification data only hides the loader.
                            state?.notification?.let { onNotificationData(it) }

                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            binding.loader.hide()
                            // The dialog's message comes from the state's errorMessage, and both
                            // of its callbacks are empty.
                            this@NotificationActivity.showDialog(
                                title = getString(R.string.error_dialog_title),
                                message = state.errorMessage,
                                positiveBtnText = R.string.dialog_positive_button,
                                positiveBtnListener = {
                                },
                                icon = R.drawable.ic_dialog_error,
                                onDismiss = {
                                })
                        }

                        else -> {

                        }
                    }
                }

                else -> {

                }

            }

        }
    }
}
