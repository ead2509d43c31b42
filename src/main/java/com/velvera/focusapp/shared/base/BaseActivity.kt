/*
 * Abstract activity base that gives subclasses content setup, back handling, a notification
 * permission flow, an overlay toast and a shared loading overlay. Calling setContentView(View)
 * binds the loader when the layout holds R.id.loaderView, then runs initUI, initDATA and
 * setVariables in that order, and registers the back callback. The permission check ends either in
 * showAppRatingDialog or in a dialog that points to app settings. Its result launcher is a field
 * initializer, so it is registered before the activity starts, as the Activity Result API
 * requires. The progress and toast methods act on views attached to the content root.
 */
package com.velvera.focusapp.shared.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.prefs.LanguageManager
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutAnimateToastBinding
import com.velvera.focusapp.databinding.LayoutLoadingViewBinding
import com.velvera.focusapp.shared.extension.createCustomDialog
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.isTopActivity
import com.velvera.focusapp.shared.extension.isVisible
import com.velvera.focusapp.shared.extension.openAppSettings
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showToastMsg
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.utility.AppUtil
import com.velvera.focusapp.utility.ViewPulseAnimator
import com.velvera.focusapp.utility.AppUtils.logError

abstract class BaseActivity : AppCompatActivity() {

    protected val TAG: String = javaClass.simpleName
    /**
     * Holds the current toast's content view, so that a new toast can detach the previous one
     * first.
     */
    private var animView: View? = null
    /**
     * Counts back presses inside the 2500 ms window used by appExitAlert.
     */
    private var backCounter = 0

    /**
     * Set in onCreate, so it is null before super.onCreate has run.
     */
    var activityLauncher: ActivityResultHelper<Intent, ActivityResult>? = null

    private var mLoadingViewBinding: LayoutLoadingViewBinding? = null

    abstract fun initUI()

    abstract fun initDATA()

    /**
     * this method is used to initialize variables
     */
    open fun setVariables() {

    }

    /**
     * The subclass hooks run only through this View overload. Each call runs them again and adds
     * another back callback.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)

        // Without loaderView, mLoadingViewBinding stays null and the progress methods do nothing.
        if (view?.findViewById<View>(R.id.loaderView) != null) {
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(view)
        }

        initUI()
        initDATA()
        setVariables()
        setBackPressDispatcher()
    }

    private fun initLoadingView(view: View?) {
        if (view?.findViewById<View>(R.id.loaderView) != null) {
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(view)
        }
    }

    /**
     * Within this class it is read once from the configuration in onCreate.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    val isPortraitMode: Boolean
        get() = mOrientation == Configuration.ORIENTATION_PORTRAIT

    val isLandscapeMode: Boolean
        get() = mOrientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher = ActivityResultHelper.registerStartActivity(this)
        mOrientation = resources.configuration.orientation
    }


    open fun onSuperBackPressed() {

    }

    /**
     * Relaunches with the same intent and then finishes, so a new instance replaces this one.
     */
    open fun recreateActivity() {
        startActivity(intent)
        finish()
    }

    open fun triggerNotificationPermission() {
        intimateUserForNotificationPermission()
    }

    open fun toggleOfferBubbleView(isShowLayout: Boolean) {

    }

    /**
     * Granted leads to the rating dialog, and a rationale case leads to the explanation dialog.
     * Otherwise the permission is requested on API 33 and above, and the rating dialog is shown
     * below that.
     */
    private fun intimateUserForNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            logError(TAG, "onCreate: PERMISSION GRANTED")
            showAppRatingDialog()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationPermissionNotGrantedDialog()
        } else {
            // Directly ask for the permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                showAppRatingDialog()
            }
        }
    }

    // Handles the user's response to the system notification permission dialog
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Both outcomes end in a dialog: rating on grant, settings prompt on denial.
                showAppRatingDialog()
            } else {
                showNotificationPermissionNotGrantedDialog()
            }
        }

    private fun setBackPressDispatcher() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If isTopActivity reports HomeActivity, back goes to onSuperBackPressed, which is
                // empty unless overridden. Any other case finishes this activity.
                if (isTopActivity(HomeActivity::class.java)) {
                    onSuperBackPressed()
                } else {
                    finish()
                }
            }
        })
    }

    private fun showNotificationPermissionNotGrantedDialog() {
        // The positive button opens the app settings screen, where the user can grant the
        // permission by hand.
        createCustomDialog(
            title = getString(R.string.notification_permission_not_found),
            message = getString(R.string.invite_users_for_notification_permission),
            positiveTextRes = R.string.allow,
            onPositiveClick = {
                openAppSettings()
            },
        ).show()
    }

    open fun showAppRatingDialog() {

    }

    fun animateToast(
        iconResource: Int = R.drawable.ic_toast,
        message: String,
        tagVisibleTimeInMillis: Int = 0
    ) {
        // Removes an earlier toast that is still attached, so repeated calls do not stack toasts.
        if (animView?.parent != null) {
            animView?.hide()
            (animView?.parent as ViewGroup).removeView(animView)
        }

        val binding = LayoutAnimateToastBinding.inflate(layoutInflater)
        // The toast is added to the content FrameLayout, so it draws over the existing layout.
        val root: FrameLayout = findViewById<FrameLayout>(android.R.id.content)!!

        binding.toastIcon.setImageResource(iconResource)
        binding.toastMessage.text = message

        animView = binding.layoutContent

        ViewPulseAnimator.startPulse(
            animView as LinearLayout,
            tagVisibleTimeInMillis
        ) { animationState ->
            when (animationState) {
                // Callback value 1 shows the message text, 2 hides it, and any other value removes
                // the toast root from the content view.
                1 -> {
                    binding.toastMessage.show()
                }

                2 -> {
                    binding.toastMessage.hide()
                }

                else -> {
                    root.removeView(binding.root)
                }
            }
        }

        root.addView(binding.root)
    }


    /**
     * False when no loader was bound.
     */
    fun isProgressVisible() = mLoadingViewBinding?.loaderView?.isVisible() == true

    /*
     * MARK:- Show progress dialog
     */
    fun showProgressBar(
        errorMsg: String? = "",
        isCancellable: Boolean = false
    ) {
        mLoadingViewBinding?.loaderView?.show()
        mLoadingViewBinding?.lottieAnimationView?.progressView?.show()
        // A null or empty message clears and hides the text. Any other message is shown under the
        // loader.
        if (!errorMsg.isNullOrEmpty()) {
            mLoadingViewBinding?.txtErrorMessage?.text = errorMsg
            mLoadingViewBinding?.txtErrorMessage?.show()
        } else {
            mLoadingViewBinding?.txtErrorMessage?.text = ""
            mLoadingViewBinding?.txtErrorMessage?.hide()
        }
        // The listener is replaced on every call, so cancellability follows the latest call.
        mLoadingViewBinding?.loaderView?.setOnClickListener {
            if (isCancellable) hideProgressBar()
        }

    }

    /*
     * MARK:- Hide progress dialog
     */
    fun hideProgressBar() {
        mLoadingViewBinding?.lottieAnimationView?.progressView?.hide()
        mLoadingViewBinding?.loaderView?.hide()
    }

    open fun onKeyboardStateChange(isShowing: Boolean) {

    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // The activity's resources come from the context that LanguageManager wraps here.
            super.attachBaseContext(LanguageManager.wrapContext(it))
        }
    }

    /**
     * First press: the counter is 0, so the toast shows and the counter becomes 1. A second press
     * within 2500 ms makes it 2, and since 2 > 1 the activity finishes. Each press schedules its
     * own reset. For example, with presses at 0 and 2600 ms, the reset at 2500 ms sets the counter
     * to 0, so the toast shows again.
     */
    open fun appExitAlert() {
        if (backCounter == 0) {
            showToastMsg(getString(R.string.press_again_to_exit))
        }
        backCounter++
        AppUtil.runAfterDelay(2500L) {
            backCounter = 0
        }
        if (backCounter > 1) {
            finish()
        }
    }

}
