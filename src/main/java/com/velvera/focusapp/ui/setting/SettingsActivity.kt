/*
 * Shows a settings screen that binds the stored user and a list of five setting rows into the
 * layout, and reacts to row taps and the withdraw button. The special reward and contact rows both
 * need a withdraw session. When none exists, the screen shows a progress bar and asks
 * WithdrawSessionManager for one, passing this activity as the listener. isSpecializedReward is
 * set before that request, and the session callbacks read it to pick which flow to continue. count
 * caps how often a failed request is retried; UI state from the view model is collected, but
 * render draws nothing.
 */
package com.velvera.focusapp.ui.setting

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivitySettingsBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.setting.adapter.SettingAdapter
import com.velvera.focusapp.ui.setting.model.Setting
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.withdrawfunds.R as WithdrawR
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import app.event.AppEvent
import app.init.WithdrawSessionManager
import app.prefs.AppSettings
import app.state.UiState
import withdraw.SuccessDialogHelper
import listener.ItemClickListener
import session.SessionEstablishedListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SettingsActivity : ToolBarActivity<ActivitySettingsBinding, AppEvent, UiState, UserViewModel>(
    ActivitySettingsBinding::inflate,
    UserViewModel::class.java
), ItemClickListener, View.OnClickListener, SessionEstablishedListener {
    /**
     * Number of retries after session failures: with the check count <= 2, failures at counts 0, 1
     * and 2 each retry, so the fourth failure shows the error dialog.
     */
    private var count = 0
    /**
     * Null until a reward or contact row is tapped; onSessionEstablished opens the success dialog
     * only for true, and takes the contact flow for false or null.
     */
    var isSpecializedReward: Boolean? = null

    companion object {
        const val TAG_NAME = "SettingsActivity"
    }

    override fun getToolBarBinding(): LayoutToolbarBinding {
        return binding.layoutToolbar
    }

    override fun render(state: UiState) {


    }

    /**
     * Registers this activity for session callbacks, then fills the progress bar from the bound
     * user's cashOutPercent, or 0 when no user is bound, against a maximum of 100.
     */
    override fun initDATA() {
        WithdrawSessionManager.setSetupCompleteCallback(this)
        binding.layoutProgressBar.timerProgressBar.setProgress(binding.user?.cashOutPercent ?: 0f)
        binding.layoutProgressBar.timerProgressBar.setMaxValue(100f)
        lifecycleScope.launch {
            viewModel.uiState.collect {
                render(it)
            }
        }
        // Calls onUserInfoUpdate only when the observed value is true.
        WithdrawUpdateListener.observe(this) {
            if (it!!) {
                onUserInfoUpdate()
            }

        }
    }

    override fun initUI() {
        binding.user = AppSettings.user
        binding.clickListener = this
        setSettingAdapter(getSettings())

    }

    /**
     * Rows show in the order they are added here, and each has an empty subtitle; the id constants
     * are what onItemClick switches on.
     */
    private fun getSettings(): ArrayList<Setting> {
        val arrayList = arrayListOf<Setting>()

        arrayList.add(
            Setting(
                Setting.SPECIAL_REWARD, getString(WithdrawR.string.specialized_reward), "",
                ContextCompat.getDrawable(this, R.drawable.ic_specialized_reward)
            )
        )
        arrayList.add(
            Setting(
                Setting.CONTACT_US, getString(R.string.contact_us), "",
                ContextCompat.getDrawable(this, R.drawable.ic_contact_us)
            )
        )
        arrayList.add(
            Setting(
                Setting.TERMS_CONDITION, getString(R.string.terms_conditions), "",
                ContextCompat.getDrawable(this, R.drawable.ic_terms_conditions)
            )
        )
        arrayList.add(
            Setting(
                Setting.PRIVACY_POLICY, getString(R.string.privacy_policy), "",
                ContextCompat.getDrawable(this, R.drawable.ic_privacy_policy)
            )
        )
        arrayList.add(
            Setting(
                Setting.TUTORIAL, getString(R.string.tutorial), "",
                ContextCompat.getDrawable(this, R.drawable.ic_tutorial)
            )
        )
        return arrayList
    }


    /**
     * Every clicked view gets haptic feedback, but only the withdraw button triggers an action.
     */
    override fun onClick(view: View?) {
        view?.let { it.performHaptic() }
        when (view) {
            binding.btnWithdraw -> {
                openWithdrawActivity()
            }
        }
    }

    // Handling the settings item click
    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        // Runs the handling 20 ms later on the view's message queue, and does nothing if view is
        // null; callers must pass the Setting as the first extra argument, and other types are
        // ignored.
        view?.postDelayed({
            view.performHaptic()
            when (val model = objects[0]) {
                is Setting -> {
                    when (model.id) {
                        Setting.SPECIAL_REWARD -> {
                            // Set before the request, because onSessionEstablished reads this flag
                            // to know which row started it.
                            isSpecializedReward = true
                            if (!WithdrawSessionManager.isSessionEstablished()) {
                                showProgressBar()
                                // Without a session, the dialog or contact screen opens later from
                                // onSessionEstablished, not here.
                                WithdrawSessionManager.createPaymentRequest(this)
                            } else {
                              SuccessDialogHelper.showSuccessDialog(this, {})
                            }

                        }
                        Setting.CONTACT_US -> {
                            isSpecializedReward = false
                            if (!WithdrawSessionManager.isSessionEstablished()) {
                                showProgressBar()
                                WithdrawSessionManager.createPaymentRequest(this)
                            } else openContactUs()
                        }
                        Setting.TERMS_CONDITION -> openTermsConditionLink()
                        Setting.PRIVACY_POLICY -> openPrivacyPolicyLink()
                        Setting.TUTORIAL -> openTutorialActivity(2)
                    }
                }
            }
        }, 20)
    }

    /**
     * Keeps the progress bar up while the confirm dialog is open; both the cancel and the proceed
     * paths hide it, and only proceed opens the contact screen.
     */
    private fun openContactUs() {
        runOnUiThread {
            showProgressBar()
        }


        SuccessDialogHelper.showConfirmDialog(
            activity = this@SettingsActivity,
            titleText = R.color.contact_dialog_title,
            subtitleText = R.color.contact_dialog_subtitle,
            btnConfirmText = R.color.contact_dialog_button,
            btnCancel = {
                runOnUiThread {
                    hideProgressBar()
                }
            },
            onProceed = {
                runOnUiThread {
                    hideProgressBar()
                    openContactUsActivity()
                }
            }
        )
    }

    /**
     * Builds the adapter on first use and later just swaps its items, so the bound adapter
     * instance is kept.
     */
    private fun setSettingAdapter(list: ArrayList<Setting>) {
        if (binding.adapterSetting == null) {
            binding.adapterSetting = SettingAdapter(list, this)
        } else {
            binding.adapterSetting?.updateItems(list)
        }
    }

    /**
     * Re-reads the stored user on each resume so changes made on other screens show when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        binding.user = AppSettings.user
    }

    /**
     * Work runs on the main dispatcher, so progress and dialog calls stay on the UI thread
     * whatever thread delivers this callback.
     */
    override fun onSessionEstablished() {
        MainScope().launch {
            hideProgressBar()

            if (isSpecializedReward == true) {
                SuccessDialogHelper.showSuccessDialog(this@SettingsActivity, {})
            } else {
                openContactUs()
            }

        }
    }

    /**
     * Trace: first failure at count 0 retries and sets count to 1; failures at 1 and 2 retry
     * again; at count 3 the progress bar is hidden and a non-cancelable error dialog whose buttons
     * do nothing is shown.
     */
    override fun onSessionEstablishedFailed() {
        MainScope().launch {
            // Retry the session setup a few times before showing an error
            if (count <= 2) {
                WithdrawSessionManager.createPaymentRequest(this@SettingsActivity)
                count++
            } else {
                hideProgressBar()
                this@SettingsActivity.showDialog(
                    icon = R.drawable.ic_session_error,
                    titleText = getString(R.string.session_error_title),
                    subTitleTxt = getString(R.string.session_error_message),
                    isCancelable = false,
                    leftBtnAction = {

                    },
                    rightBtnAction = {

                    },
                )
            }

        }
    }
}
