/*
 * Adds a shared toolbar to the navigation base activity. When content is set, it takes the
 * subclass's toolbar binding, binds the stored user and installs one click listener that picks its
 * action by the clicked view. The binding is cached in mToolbarBinding, so title changes made
 * before setContentView only reach the activity title, not the toolbar.
 */
package com.velvera.focusapp.shared.base

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.ads.AdStateManager
import app.prefs.AppSettings
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.ViewBindingAdapters.setImageUrl

abstract class ToolBarActivity<VDB : ViewDataBinding,
        INTENT : BaseIntent, STATE : BaseState, MODEL : AdvanceBaseViewModel<INTENT, STATE>>(
    bindingFactory: (LayoutInflater) -> VDB,
    modelClass: Class<MODEL>
) : NavigationBaseActivity<VDB, INTENT, STATE, MODEL>(bindingFactory, modelClass) {

    private var mToolbarBinding: LayoutToolbarBinding? = null

    private val userViewModel: UserViewModel by viewModels()

    abstract fun getToolBarBinding(): LayoutToolbarBinding?

    private fun initToolBarView(view: View?) {
        // A null view skips setup and leaves mToolbarBinding as it was.
        if (view == null) return

        // Runs only from setContentView, after super.setContentView has attached the view.
        mToolbarBinding = getToolBarBinding()
        mToolbarBinding?.user = AppSettings.instance.getUser()
        setToolBarListeners(mToolbarBinding)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title becomes the text "null" here.
        mToolbarBinding?.appTitle = title.toString()
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        mToolbarBinding?.appTitle = getString(titleId)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initToolBarView(view)
    }

    open fun onSwitchClicked(isChecked: Boolean?) {
        // A null state leaves the saved notification setting unchanged.
        isChecked?.let {
            AppSettings.instance.saveIsNotificationOn(it)
        }
    }

    fun setToolBarListeners(binding: LayoutToolbarBinding?) {
        val listener = View.OnClickListener { view ->
            view?.performHaptic()
            // Each branch compares the clicked view with a binding view; if the binding is null,
            // no branch matches a real view.
            when (view) {
                binding?.btnBack -> onBackPressedDispatcher.onBackPressed()
                binding?.ivSettings -> openEditProfileActivity()
                binding?.userImage -> openSettingsActivity()
                binding?.btnNotification -> openNotificationActivity()
                // Tapping either the amount or the total view opens the same screen.
                binding?.tvAmount, binding?.tvTotal ->openWithdrawActivity()
                binding?.btnSwitch -> onSwitchClicked(
                    binding?.btnSwitch?.isChecked
                )
                binding?.threeCentsRewardImageView -> {
                    AdStateManager.show3CentReward() {

                    }
                }
            }
        }
        // One listener object serves every view; the binding's clickListener variable decides
        // which views receive it.
        binding?.clickListener = listener
    }

    fun updateSubscriptionState(){
        // Refreshes the cached binding and the user it shows, but does not install the listeners
        // again.
        mToolbarBinding = getToolBarBinding()
        mToolbarBinding?.user = AppSettings.instance.getUser()
    }

    open fun showSubscriptionBenefits() {
    }

    override fun onUserInfoUpdate() {
        super.onUserInfoUpdate()
        // Asks the view model to reload the user after the base handling; the result callback does
        // nothing here.
        userViewModel.getUser { }
    }

    fun setUserDetails(){
        // With no stored user, it returns without touching the image.
        val user = AppSettings.instance.getUser() ?: return
        getToolBarBinding()?.apply {
            userImage?.let { setImageUrl(it, user.photo, null) }
        }
    }
}
