package com.velvera.focusapp.shared.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutErrorViewBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.show
import app.ads.AdType
import appinstall.AppInstallInfo

abstract class BaseFragment : Fragment(),
    MonetizationBaseActivity.MonetizationObserver {

    /**
     * javaClass is the runtime class, so this is the concrete subclass's simple name, not
     * "BaseFragment".
     */
    protected val TAG: String = javaClass.simpleName
    private var mErrorViewBinding: LayoutErrorViewBinding? = null
    private var mRootView: View? = null
    private var mContext: Context? = null

    var mBase: BaseActivity? = null
    var mAdvanceBase: AdvancedBaseActivity<*, *, *, *>? = null
    var mNavigationBase: NavigationBaseActivity<*, *, *, *>? = null
    var mMonetizationBase: MonetizationBaseActivity<*, *, *, *>? = null
    var mToolBarBase: ToolBarActivity<*, *, *, *>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Separate ifs rather than else-if, because one host activity can be several of these base
        // types at once and each matching field must be set. A field whose type the host doesn't
        // match stays null, so every call through it does nothing.
        if (context is BaseActivity) {
            mBase = context
        }
        if (context is AdvancedBaseActivity<*, *, *, *>) {
            mAdvanceBase = context
        }
        if (context is NavigationBaseActivity<*, *, *, *>) {
            mNavigationBase = context
        }
        if (context is MonetizationBaseActivity<*, *, *, *>) {
            mMonetizationBase = context
        }
        if (context is ToolBarActivity<*, *, *, *>) {
            mToolBarBase = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
        initViewBindings()
    }

    private fun initViewBindings() {
        mRootView?.let {
            // The error binding is created only when the inflated layout contains layoutErrorView.
            // Otherwise it stays null and the error view methods do nothing.
            if (it.findViewById<View?>(R.id.layoutErrorView) != null) {
                // initialize subviews
                mErrorViewBinding = LayoutErrorViewBinding.bind(it)
            }

            // This runs on every onViewCreated, so the toolbar is rebound whenever the view is
            // recreated.
            initToolBarView()

        }
    }

    private fun initToolBarView() {
        // getToolBarBinding() is called twice here, so it should return the same binding each
        // time. When it returns null, the listeners receive null and no user is set.
        mToolBarBase?.setToolBarListeners(getToolBarBinding())
        // bind the current user whenever the toolbar binding exists
        getToolBarBinding()?.user = AppSettings.instance.getUser()
    }

    abstract fun getToolBarBinding(): LayoutToolbarBinding?

    protected fun registerObserverMonetizationEvents() {
        // Does nothing unless the host is a MonetizationBaseActivity. Nothing in this class
        // unregisters the observer.
        mMonetizationBase?.setupMonetizationEventObserver(this)
    }

    /**
     * Navigates to previous fragment
     */
    fun goBack() {
        // popBackStack returns false when there is nothing to pop, and that result is ignored
        // here.
        findNavController().popBackStack()
    }

    /**********************************************************************************************
     * BASE METHODS
     **********************************************************************************************
     * shared method for showing/hiding progress bar or overlay,displaying error view and so on
     *********************************************************************************************/

    fun showErrorView() {
        mErrorViewBinding?.layoutErrorView?.let { show(it) }
    }

    /**
     * sets the message and icon of the error view, hiding whichever is empty
     */
    fun setErrorView(feedBackMessage: String? = "", @DrawableRes errorImageRes: Int = R.drawable.ic_error) {
        // set feedback message on error view
        mErrorViewBinding?.txtErrorMessage.also { errorMessageView: TextView? ->
            if (!feedBackMessage.isNullOrEmpty()) {
                // A null or empty message clears the text and hides it, so a stale message never
                // stays on screen.
                errorMessageView?.text = feedBackMessage
                errorMessageView?.let { show(it) }
            } else {
                errorMessageView?.text = ""
                errorMessageView?.let { hide(it) }
            }
        }

        // set error image > ic_error by default
        mErrorViewBinding?.ivErrorIcon.also { errorImageView: AppCompatImageView? ->
            if (errorImageRes != 0) {
                errorImageView?.setImageResource(errorImageRes)
                errorImageView?.let { show(it) }
            } else {
                errorImageView?.let { hide(it) }
            }
        }
    }

    /**
     * this function hides error view
     */
    fun hideErrorView() {
        mErrorViewBinding?.layoutErrorView?.let { hide(it) }
    }

    /**
     * shows/hides full screen progress bar with/without overlay
     */
    fun showProgressBar(feedbackMessage: String? = "", shouldOverlay: Boolean = false) {
        // Both calls run when the host is both kinds of base activity.
        mAdvanceBase?.showProgressBar(feedbackMessage, shouldOverlay)
        mBase?.showProgressBar(feedbackMessage, shouldOverlay)
    }

    /**
     * this function hides progressBar
     */
    fun hideProgressBar() {
        mAdvanceBase?.hideProgressBar()
        mBase?.hideProgressBar()
    }

    /**
     * this function checks if progressBar is visible
     */
    fun isProgressVisible(): Boolean {
        // mBase is consulted only when there is no advanced base. With neither base, the result is
        // false.
        return mAdvanceBase?.isProgressVisible() ?: mBase?.isProgressVisible() ?: false
    }


    /**********************************************************************************************
     * MONETIZATION EVENTS OBSERVER
     **********************************************************************************************
     * shared method for showing ads , interstitial ads, rewarded video ads
     *********************************************************************************************/

    open fun onVideoAdReward(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // var type => video ad type request
    }

    /**
     * Defaults below are empty hooks. Subclasses override only the events they handle.
     */
    override fun onRewardVideoFailed(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // var type => video ad type request
    }

    open fun onInterstitialAdFailed(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // var type => interstitial ad type request
    }

    open fun onInterstitialAdHidden(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // var type => interstitial ad type request
    }

    override fun onInterstitialAdsFail(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // Only mBase's progress bar is hidden here, before the subclass hook runs.
        mBase?.hideProgressBar()
        onInterstitialAdFailed(adRequestType)
    }

    /**
     * Forwards to the open hook so subclasses receive the request type.
     */
    override fun onInterstitialAdsHidden(adRequestType: MonetizationBaseActivity.AdRequestType) {
        onInterstitialAdHidden(adRequestType)
    }

    /**********************************************************************************************
     * APP INSTALLATION EVENTS OBSERVER
     **********************************************************************************************
     * shared method for showing app installation option
     *********************************************************************************************/

    /**
     * Shared method for showing the app installation icon
     *
     * @param appInstallInfo Details of user app installation [AppInstallInfo]
     */
    open fun onShowAppInstallIcon(appInstallInfo: AppInstallInfo?) {
    }

    /**********************************************************************************************
     * USER INFO
     **********************************************************************************************
     * shared method to refresh user info
     *********************************************************************************************/

    override fun onRefreshUserInfo() {
    }

    /**********************************************************************************************
     * REWARD EVENTS
     **********************************************************************************************
     * shared method for handling reward events
     *********************************************************************************************/

    override fun onRewardVideoComplete(adRequestType: MonetizationBaseActivity.AdRequestType) {
        // send back rewarded video ads
        onVideoAdReward(adRequestType)
    }

    open fun onRewardVideoSkip() {
    }

    open fun onInterstitialAdReward(adRequestType: MonetizationBaseActivity.AdRequestType) {
    }

    override fun onBonusRewardProgress(countDown: Int) {
        super.onBonusRewardProgress(countDown)
    }

    override fun onBonusRewardReached() {
        super.onBonusRewardReached()
    }

    /**
     * Forwards to the open onShowAppInstallIcon hook.
     */
    override fun onShowAppInstallOption(appInstallInfo: AppInstallInfo?) {
        onShowAppInstallIcon(appInstallInfo)
    }

    /**********************************************************************************************
     * SHOW ADS TYPE HELPER
     *********************************************************************************************/

    fun triggerGeneralAds(type: AdType, adRequestType: MonetizationBaseActivity.AdRequestType) {
        // Does nothing when the host is not a MonetizationBaseActivity.
        mMonetizationBase?.triggerGeneralAds(type, adRequestType)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
