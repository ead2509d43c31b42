/*
 * A base activity that builds a data-binding layout from a supplied factory, creates a view model
 * on first use, and adds shared screen behaviour for its subclasses: a loading overlay, keyboard
 * detection, back handling, locale wrapping, notification and overlay permission flows, and an
 * animated toast. onCreate sets things up in a fixed order. It shows the binding, binds the
 * loading view, registers the result helper and the layout listener, and records the orientation.
 * Only then does it call initUI, initDATA and setVariables. onDestroy cancels the main-thread
 * coroutine scope, removes the layout listener and drops the result helper.
 */
package com.velvera.focusapp.shared.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutAnimateToastBinding
import com.velvera.focusapp.databinding.LayoutLoadingViewBinding
import com.velvera.focusapp.shared.extension.dismissAll
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.isTopActivity
import com.velvera.focusapp.shared.extension.isVisible
import com.velvera.focusapp.shared.extension.openAppSettings
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.extension.showToast
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.utility.AppUtil
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.utility.ViewPulseAnimator
import com.google.android.material.snackbar.Snackbar

import app.prefs.LanguageManager

import java.lang.reflect.ParameterizedType

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Subclasses pass the binding factory and the view model class, and implement render, initDATA and
 * initUI. The CoroutineScope is delegated to a Main-dispatcher scope, so coroutines launched from
 * a subclass run on the main thread until onDestroy cancels them.
 */
abstract class AdvancedBaseActivity<VDB : ViewDataBinding, INTENT : BaseIntent, STATE : BaseState, VM : AdvanceBaseViewModel<INTENT, STATE>>(
    val bindingFactory: (LayoutInflater) -> VDB, private val modelClass: Class<VM>
) : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    protected val TAG: String = this.javaClass.simpleName
    /**
     * This is set in onCreate and cleared in onDestroy, so requestDrawOverlay's safe call launches
     * nothing after destruction.
     */
    var activityLauncher: ActivityResultHelper<Intent, ActivityResult>? = null
    /**
     * This counts back presses inside the 2.5 second window that appExitAlert uses.
     */
    private var backCounter = 0
    /**
     * This stays null when the layout has no loading_view_container, and then every progress
     * method does nothing.
     */
    private var mLoadingViewBinding: LayoutLoadingViewBinding? = null
    private var mSnackBar: Snackbar? = null
    private lateinit var viewState: STATE
    /**
     * This keeps the last toast content view so that the next animateToast can detach it.
     */
    private var animView: View? = null
    /**
     * This is read once in onCreate, and isLandscapeMode and isPortraitMode answer from this
     * stored value.
     */
    private var mOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * The first access happens in onCreate through setContentView, so the layout is inflated
     * there.
     */
    val binding: VDB by lazy { bindingFactory(layoutInflater) }
    /**
     * This is built on first access from modelClass, using an AndroidViewModelFactory.
     */
    val viewModel: VM by lazy {
        createViewModel(
            ViewModelProvider.AndroidViewModelFactory(), modelClass.kotlin
        )
    }

    private val viewModelClass: KClass<VM>
        get() {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            return (type as Class<VM>).kotlin
        }

    abstract fun render(state: STATE)

    abstract fun initDATA()

    abstract fun initUI()

    /**
     * This is registered as a property initializer, which runs before the activity starts, as the
     * Activity Result API requires. A denial shows the settings dialog, and a grant moves on to
     * the rating dialog.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showNotificationPermissionNotGrantedDialog()
            } else {
                showAppRatingDialog()
            }
        }

    /**
     * The loading view is bound only if the container exists somewhere under the given root.
     */
    private fun initLoadingView(root : View?) {
        root?.findViewById<View>(R.id.loading_view_container)?.let {
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(it)
        }
    }

    /**
     * The branches are checked in order. First, an existing grant goes straight to the rating
     * dialog. Next, a rationale case shows the settings dialog. On Android 13 and later it asks at
     * runtime. Otherwise it falls through to the rating dialog, because older versions have no
     * runtime notification permission.
     */
    private fun intimateUserForNotificationPermission() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                AppUtils.logError(TAG, "onCreate: PERMISSION GRANTED")

                showAppRatingDialog()
            }

            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                showNotificationPermissionNotGrantedDialog()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            else -> {
                showAppRatingDialog()
            }
        }
    }

    /**
     * The callback is always enabled. When isTopActivity reports HomeActivity, it defers to the
     * onSuperBackPressed hook, which is empty by default. Otherwise it finishes this activity.
     */
    private fun setBackPressDispatcher() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isTopActivity(HomeActivity::class.java)) {
                        onSuperBackPressed()
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * Get the Current State of the Screen.
     */
    protected fun getMState(): STATE = viewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initLoadingView(binding.root)
        activityLauncher = ActivityResultHelper.registerStartActivity(this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
        mOrientation = this.resources.configuration.orientation
        // Subclass setup runs after the binding, loading view and launcher exist, so initUI can
        // use all of them.
        initUI()
        initDATA()
        setVariables()
        setBackPressDispatcher()
    }

    override fun onDestroy() {
        // This cancels every coroutine launched through this activity's scope.
        cancel()
        // The listener is removed here so that layout passes after destruction don't call back
        // into this activity.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activityLauncher = null
        super.onDestroy()
    }

    /**
     * The keyboard height is the root view height minus the bottom of the visible frame. For
     * example, with a 2000 px root and a visible bottom at 1200, the height is 800, which is more
     * than 300, so the keyboard counts as open. This runs on every layout pass, so the hook can
     * receive the same value repeatedly.
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        // The keyboard counts as open when it covers more than 15% of the screen.
        if (keypadHeight > screenHeight * 0.15) {
            onKeyboardStateChange(true)
        } else {
            onKeyboardStateChange(false)
        }
    }

    open fun onSuperBackPressed() {}

    open fun onKeyboardStateChange(open: Boolean) {}

    open fun setVariables() {}

    open fun showAppRatingDialog() {}

    open fun onUserInfoUpdate() {}

    /**
     * This restarts the screen with the same intent and then finishes the current instance.
     */
    open fun recreateActivity() {
        startActivity(intent)
        finish()
    }

    open fun toggleOfferBubbleView(isForceHide: Boolean) {}

    open fun triggerNotificationPermission(){
        intimateUserForNotificationPermission()
    }

    fun isLandscapeMode() = mOrientation == Configuration.ORIENTATION_LANDSCAPE

    fun isPortraitMode() = mOrientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * The overlay and the Lottie progress view are shown. A non-empty message is displayed, while
     * a null or empty one clears and hides the text. Taps on the overlay hide it only when
     * isCanceledOnTouchOutside is true.
     */
    fun showProgressBar(errorMsg: String? = "", isCanceledOnTouchOutside: Boolean = false) {
        mLoadingViewBinding?.loaderView?.let { loaderView ->
            loaderView.show()
        }
        mLoadingViewBinding?.lottieAnimationView?.progressView?.show()

        if (!errorMsg.isNullOrEmpty()) {
            mLoadingViewBinding?.txtErrorMessage?.setText(errorMsg)
            mLoadingViewBinding?.txtErrorMessage?.show()
        } else {
            mLoadingViewBinding?.txtErrorMessage?.setText("")
            mLoadingViewBinding?.txtErrorMessage?.hide()
        }

        mLoadingViewBinding?.loaderView?.setOnClickListener {
            if (isCanceledOnTouchOutside) {
                hideProgressBar()
            }
        }
    }

    /**
     * This returns the overlay's visibility, or false when no loading view is bound.
     */
    fun isProgressVisible(): Boolean {
        return mLoadingViewBinding?.loaderView?.let {
            return it.isVisible()
        }?:
        run {
            return false
        }
    }

    fun hideProgressBar() {
        mLoadingViewBinding?.lottieAnimationView?.progressView?.hide()
        mLoadingViewBinding?.loaderView?.let { loaderView ->
            loaderView.hide()
        }
    }

    /**
     * The positive button closes every dialog, opens the app settings, and then continues to the
     * rating dialog.
     */
    private fun showNotificationPermissionNotGrantedDialog() {
        showDialog(
            message = getString(R.string.notification_permission_denied_message),
            positiveBtnText = getString(R.string.open_settings),
            titleRes = R.string.notification_permission_title,
            positiveCallBack = {
                dismissAll()
                openAppSettings()
                showAppRatingDialog()
            }).show()
    }

    /**
     * If the previous toast is still attached, it is detached first. The pulse callback shows the
     * message on count 1, hides it on count 2, and removes the toast on any other count. The
     * duration is handed to ViewPulseAnimator.
     */
    fun animateToast(iconRes: Int = R.drawable.ic_toast_default, message: String, duration: Int = 0) {
        if (animView?.parent != null) {
            animView?.let { it.hide() }
            (animView?.parent as ViewGroup).removeView(animView)
        }
        val toastBinding = LayoutAnimateToastBinding.inflate(layoutInflater)
        // android.R.id.content is the frame that holds the layout set by setContentView, so the
        // toast draws above the screen content.
        val content = findViewById<FrameLayout>(android.R.id.content)!!

        toastBinding.toastIcon.setImageResource(iconRes)
        toastBinding.toastMessage.text = message

        animView = toastBinding.layoutContent

        ViewPulseAnimator.startPulse(toastBinding.layoutContent, duration) { currentCount ->
            when (currentCount) {
                1 -> toastBinding.toastMessage.show()
                2 -> toastBinding.toastMessage.hide()
                else -> {
                    content.removeView(toastBinding.root)
                }
            }
        }

        content.addView(toastBinding.root)
    }

    /**
     * The first press shows a toast, and every press schedules a reset of the counter after 2500
     * ms. For example, a press at 0 s sets the counter to 1 and shows the toast. A second press at
     * 1 s sets it to 2, which is more than 1, so the activity finishes.
     */
    open fun appExitAlert() {
        if (backCounter == 0) {
            showToast(getString(R.string.press_back_again_to_exit))
        }
        backCounter++
        AppUtil.runAfterDelay(2500) {
            backCounter = 0
        }
        if (backCounter > 1) {
            finish()
        }
    }

    /**
     * The context is wrapped by LanguageManager before it is attached. When newBase is null, super
     * is not called.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            super.attachBaseContext(LanguageManager.wrapContext(it))
        }
    }

    /**
     * When overlays are not allowed, the callback gets false at once, before the dialog appears.
     * The dialog's button passes an empty callback, so the caller is never told about a later
     * grant. The view parameter is not read.
     */
    fun checkOverlayPermission(view: View?, callBack: (isGranted: Boolean) -> Unit) {
        if (!Settings.canDrawOverlays(this)) {
            callBack(false)
            showDialog(
                message = getString(R.string.overlay_permission_required_message),
                positiveBtnText = getString(R.string.grant_permission),
                positiveCallBack = {
                    requestDrawOverlay { }
                },
                cancelable = false,
                isOutsideCancelable = true,
                onCancel = {},
                onDismiss = {})
        } else {
            callBack(true)
        }
    }

    /**
     * The callback runs right away if the permission is already granted. Otherwise it runs after
     * returning from the settings screen.
     */
    fun requestAlertPermission(callBack: () -> Unit) {
        if (!Settings.canDrawOverlays(this)) {
            showDialog(
                message = getString(R.string.alert_permission_message),
                positiveBtnText = getString(R.string.allow),
                positiveCallBack = {
                    requestDrawOverlay(callBack)
                },
                cancelable = false,
                onCancel = {},
                onDismiss = {})

        } else {
            callBack()
        }
    }

    /**
     * This opens the overlay settings for this package, but not while the activity is finishing or
     * destroyed. The callback runs for any result, without checking the permission again.
     */
    fun requestDrawOverlay(callBack: () -> Unit) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + applicationContext.packageName)
        )
        if (!this.isFinishing && !this.isDestroyed) {
            activityLauncher?.launchWithCallback(intent) { result ->
                callBack()
            }
        }
    }
}
