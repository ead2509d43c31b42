/*
 * Base fragment that inflates its layout through a supplied binding factory, resolves its
 * ViewModel from itself or its parent fragment, and keeps typed references to its host activity so
 * calls can be forwarded to it. onAttach records the host under each base type it matches.
 * onCreateView and onViewCreated run one-time setup only while mRootView is null, and run
 * updateUIStates when the view is recreated. A global layout listener, registered between onStart
 * and onStop, reports whether the soft keyboard is open. Monetization callbacks from the host are
 * relayed to open hooks that subclasses override.
 */
package com.velvera.focusapp.shared.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutErrorViewBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.subscription.base.BillingBaseActivity
import com.velvera.focusapp.ui.subscription.model.MemberShip
import com.google.android.material.snackbar.Snackbar
import kotlin.reflect.KClass
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import app.ads.AdType
import appinstall.AppInstallInfo

/**
 * The coroutine scope runs on Dispatchers.Main and is cancelled in onDestroy, so any job still
 * running from it stops there.
 */
abstract class AdvancedBaseFragment<VDB : ViewDataBinding, INTENT : BaseIntent, STATE : BaseState, VM : AdvanceBaseViewModel<INTENT, STATE>>(
    val bindingFactory: (LayoutInflater) -> VDB,
    private val modelClass: Class<VM>,
    private val isUseParentViewModel: Boolean = false
) : Fragment(),
    ViewTreeObserver.OnGlobalLayoutListener, MonetizationBaseActivity.MonetizationObserver,
    CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Nullable so that fragments without a toolbar can return null; initToolBarView passes it to
     * the host as is and sets the user only when it is non-null.
     */
    abstract val toolBarBinding: LayoutToolbarBinding?

    var mAdvanceBase: AdvancedBaseActivity<*, *, *, *>? = null
    /**
     * Each host reference stays null unless onAttach finds the context is of that type; one
     * activity can fill several of them at once.
     */
    var mBase: BaseActivity? = null
    var mBillingBase: BillingBaseActivity<*, *, *, *>? = null
    private var mContext: Context? = null
    private var mErrorViewBinding: LayoutErrorViewBinding? = null
    var mMonetizationBase: MonetizationBaseActivity<*, *, *, *>? = null
    var mNavigationBase: NavigationBaseActivity<*, *, *, *>? = null
    /**
     * Also acts as a flag: it is null until the first onViewCreated, and after that it marks the
     * one-time setup as done.
     */
    private var mRootView: View? = null
    private var mSnackBar: Snackbar? = null
    var mToolBarBase: ToolBarActivity<*, *, *, *>? = null
    protected val TAG: String = this::class.java.simpleName
    /**
     * Read from the configuration only on the first onCreateView, because that block runs only
     * while mRootView is null.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT
    abstract fun initUI()
    abstract fun updateUIStates()
    abstract fun initDATA()

    /**
     * Built once with the fragment's layoutInflater, so every onCreateView returns the same root
     * view and the same binding.
     */
    val binding: VDB by lazy {
        bindingFactory(layoutInflater)
    }
    
    // Shares the parent fragment's ViewModel when requested
    val viewModel: VM by lazy {
        // requireParentFragment throws if this fragment has no parent fragment; scoping to the
        // parent lets sibling fragments share one ViewModel instance.
        val viewModelStoreOwner = if (isUseParentViewModel) {
            requireParentFragment()
        } else {
            this
        }
        
        // The SavedStateViewModelFactory lets the ViewModel constructor take the Application and a
        // SavedStateHandle that is tied to the chosen owner.
        ViewModelProvider(
            viewModelStoreOwner,
            SavedStateViewModelFactory(
                requireActivity().application,
                viewModelStoreOwner
            )
        )[modelClass]
    }

    /**
     * lateinit, so calling getMState before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewState: STATE

    /**
     * If the host is not a MonetizationBaseActivity, the callback is never invoked.
     */
    fun checkAppInstallDoubleRewardAvailable(callback: (Boolean) -> Unit) {
        mMonetizationBase?.checkAppInstallDoubleRewardAvailable(callback)
    }

    protected fun getMState() = viewState


    /**
     * Null when the host is not a BillingBaseActivity.
     */
    val nextSubscriptionTier: MemberShip?
        get() = mBillingBase?.nextSubscriptionTier


    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): KClass<VM> {
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        return type.kotlin
    }



    private fun initToolBarView() {
        mToolBarBase?.setToolBarListeners(toolBarBinding)
        toolBarBinding?.user = AppSettings.user
    }

    /**
     * The error binding is created only if the root contains R.id.layoutErrorView; otherwise
     * setErrorView, showErrorView and hideErrorView do nothing.
     */
    private fun initViewBindings() {
        mRootView?.let {
            if (it.findViewById<View?>(R.id.layoutErrorView) != null)
                mErrorViewBinding = LayoutErrorViewBinding.bind(it)

            initToolBarView()
        }
    }


    fun isLandscapeMode(): Boolean = mOrientation == Configuration.ORIENTATION_LANDSCAPE
    fun isPortraitMode(): Boolean = mOrientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Uses AdvancedBaseActivity's answer first, falls back to BaseActivity's, and returns false
     * when neither is attached.
     */
    fun isProgressVisible(): Boolean =
        if (mAdvanceBase != null) mAdvanceBase!!.isProgressVisible() else if (mBase != null) mBase!!.isProgressVisible() else false

    @CallSuper
    override fun onAttach(context: Context) {
        // Each check is a separate if rather than an else-if, so a host that extends several base
        // types fills every matching reference.
        super.onAttach(context)
        mContext = context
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
        if (context is BillingBaseActivity<*, *, *, *>) {
            mBillingBase = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because the binding is kept, this setup runs only on the first pass; when the view is
        // recreated the existing root is returned without registering the listener again.
        if (mRootView == null) {
            parseArguments()
            mOrientation = resources.configuration.orientation
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
            setVariables()
        }
        return binding.root
    }

    open fun setVariables() {}

    override fun onStart() {
        super.onStart()
        // Removing the listener before adding it keeps it from being registered twice on top of
        // the registration made in onCreateView.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onStop() {
        // Removed before super.onStop so that no keyboard callbacks arrive while the fragment is
        // stopped.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        cancel() // Cancel the coroutine scope
        // The listener is removed in onStop while the root is still attached; this call is kept
        // as a no-op safeguard.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    // Monetize::START
    open fun onInterstitialAdFailed(adRequestType: MonetizationBaseActivity.AdRequestType) {}
    open fun onInterstitialAdHidden(adRequestType: MonetizationBaseActivity.AdRequestType) {}
    open fun onInterstitialAdReward(adRequestType: MonetizationBaseActivity.AdRequestType) {}
    // Monetize::END

    override fun onGlobalLayout() {
        // Runs on every layout pass, so onKeyboardStateChange can fire many times with the same
        // value.
        val r = Rect()
        val view = binding.root
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = view.rootView.height

        // r.bottom is the position above soft keypad or device button.
        // If keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.bottom
        // Example: root height 2400 and r.bottom 1500 gives 900, above 2400*0.15=360, so the
        // keyboard counts as open; a 120 px navigation bar (r.bottom 2280) stays under 360 and
        // counts as closed.
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is opened
            onKeyboardStateChange(true)
        } else {
            // Keyboard is closed
            onKeyboardStateChange(false)
        }
    }


    open fun onKeyboardStateChange(shown: Boolean) {}

     override fun onRefreshUserInfo() {}

    /**
     * A completed reward video is forwarded to the onVideoAdReward hook.
     */
    override fun onRewardVideoComplete(adRequestType: MonetizationBaseActivity.AdRequestType) {
        onVideoAdReward(adRequestType)
    }

    override fun onRewardVideoFailed(adRequestType: MonetizationBaseActivity.AdRequestType) {}
    open fun onRewardVideoSkip() {}


    /**
     * Only BaseActivity's progress bar is hidden here before the failure is passed to
     * onInterstitialAdFailed.
     */
    override fun onInterstitialAdsFail(adRequestType: MonetizationBaseActivity.AdRequestType) {
        mBase?.hideProgressBar()
        onInterstitialAdFailed(adRequestType)
    }


    override fun onInterstitialAdsHidden(adRequestType: MonetizationBaseActivity.AdRequestType) {
        onInterstitialAdHidden(adRequestType)
    }

    override fun onBonusRewardProgress(progress: Int) {
        super.onBonusRewardProgress(progress)
    }

    override fun onBonusRewardReached() {
        super.onBonusRewardReached()
    }

    open fun onShowAppInstallIcon(appInstallInfo: AppInstallInfo?) {}

    /**
     * Forwards to the open onShowAppInstallIcon hook; the info can be null.
     */
    override fun onShowAppInstallOption(appInstallInfo: AppInstallInfo?) {
        onShowAppInstallIcon(appInstallInfo)
    }

    open fun onVideoAdReward(adRequestType: MonetizationBaseActivity.AdRequestType) {}

    open fun parseArguments() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first call saves the view and runs initUI, then initDATA, then initViewBindings;
        // every later call with a recreated view runs only updateUIStates.
        if (mRootView == null) {
            mRootView = view
            initUI()
            initDATA()
            initViewBindings()
        } else {
            updateUIStates()
        }
    }

    fun openMembershipPackages() {
        mBillingBase?.showSubscriptionBenefits()
    }

    protected fun registerObserverMonetizationEvents() {
        // Registers this fragment as the host's monetization observer; does nothing when the host
        // is not a MonetizationBaseActivity.
        mMonetizationBase?.setupMonetizationEventObserver(this)
    }

     fun setDailyRewardFlow(claimAward: View?) {
        // Makes the view visible, then opens the daily reward dialog on click; its positive button
        // requests a rewarded ad with TRIGGER_REWARD_AD, while closing or dismissing it does
        // nothing.
        claimAward?.let { show(it) }
        claimAward?.setOnClickListener {
            showDialog(
                title = R.string.daily_reward_title,
                desc = R.string.daily_reward_message,
                positiveText = R.string.daily_reward_button,

                onPositiveClick = { triggerGeneralAds(AdType.Rewarded, MonetizationBaseActivity.AdRequestType.TRIGGER_REWARD_AD) },

                showCloseIcon = true,
                onCloseClick = {},
                headerImageRes = R.drawable.img_daily_reward_header,
                headerBgRes = R.drawable.bg_daily_reward_header,
                onDismiss = {},
            )
        }
    }

    abstract fun render(state: STATE)




    fun goBack()
    {
        // Pops the NavController back stack; the Boolean result, which is false when there is
        // nothing to pop, is ignored.
        findNavController().popBackStack()
    }

    /**
     * A null or empty message clears and hides the text; an imgIcon of 0 hides the icon, and the
     * default shows ic_error.
     */
    fun setErrorView(
        msgLabel: String? = "", @DrawableRes imgIcon: Int = R.drawable.ic_error
    ) {

        mErrorViewBinding?.let {
            val txtErrorMessage = it.txtErrorMessage
            if (!msgLabel.isNullOrEmpty()) {
                txtErrorMessage.text = msgLabel
                show(txtErrorMessage)
            } else {
                txtErrorMessage.text = ""
                hide(txtErrorMessage)
            }

            val ivErrorIcon = it.ivErrorIcon
            if (imgIcon != 0) {
                ivErrorIcon.setImageResource(imgIcon)
                show(ivErrorIcon)
            } else {
                hide(ivErrorIcon)
            }
        }
    }

    /**
     * Shows the error layout only if initViewBindings bound it.
     */
    fun showErrorView() {
        mErrorViewBinding?.let {
            show(it.layoutErrorView)
        }
    }

    fun hideErrorView() {
        mErrorViewBinding?.let {
            hide(it.layoutErrorView)
        }
    }

    /**
     * Forwarded to every host reference that is set; when neither is set, nothing is shown.
     */
    fun showProgressBar(progressLabel: String = "", touchable: Boolean = false) {
        mAdvanceBase?.showProgressBar(progressLabel, touchable)
        mBase?.showProgressBar(progressLabel, touchable)
    }

    fun hideProgressBar() {
        mAdvanceBase?.hideProgressBar()
        mBase?.hideProgressBar()
    }

    fun triggerGeneralAds(
        type: AdType,
        adRequestType: MonetizationBaseActivity.AdRequestType
    ) {
        // Does nothing when the host is not a MonetizationBaseActivity.
        mMonetizationBase?.triggerGeneralAds(type, adRequestType)
    }
}
