/*
 * A bottom sheet that shows the user's email, requests a verification code as soon as its view is
 * built, and reports the verify result back through a ButtonClickListener. onViewCreated runs
 * initUi, which builds the resend countdown before the view model, whose LiveData then drives the
 * loader, error toasts, the timer restart and the final result. A send-code response hides the
 * resend link and starts the timer, and the timer's finish brings the link back. Verify sends the
 * typed code only after validate passes, and the verify response goes to the listener before the
 * sheet dismisses itself.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import listener.ButtonClickListener
import provider.BottomSheetDataProvider
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibBottomsheetVerifyCodeBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibCodeVerify
import com.velvera.withdrawfunds.utility.CountdownTimer
import com.velvera.withdrawfunds.utility.InputValidator
import com.velvera.withdrawfunds.utility.ViewUtils
import com.velvera.withdrawfunds.utility.setTextStyle
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import withdraw.SuccessDialogHelper

class LibBottomSheetVerifyCode : LibBaseBottomSheet(),
    View.OnClickListener {

    companion object {
        private val TAG = LibBottomSheetVerifyCode::class.java.simpleName
        /**
         * The listener is stored straight into buttonClick; onVerifyCodeResponse calls it with a
         * null-checked call, so a null listener just means no callback.
         */
        fun newInstance(
            dialogButtonClick: ButtonClickListener
        ): LibBottomSheetVerifyCode {
            val fragment = LibBottomSheetVerifyCode()
            fragment.buttonClick = dialogButtonClick
            return fragment
        }
    }

    private var mViewModel: LibWithdrawViewModel? = null

    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    lateinit var binding: LibBottomsheetVerifyCodeBinding
    private var resendTimer: CountdownTimer? = null
    private var isShowCloseIcon: Boolean = true
    var buttonClick: ButtonClickListener? = null
    /**
     * Thirty seconds; the text preset in onSendCodeResponse, "00 : 30", matches this value.
     */
    private var defaultTime: Long = 30 * 1000L


    private fun initTimer() {
        // Ticks come every 1000 ms; hours above zero switch to three fields, e.g. 1 h 5 min 3 s
        // shows "01 : 05 : 03", while 29 s shows "00 : 29".
        resendTimer = CountdownTimer(defaultTime, 1000, object : CountdownTimer.TickListener {
            override fun onTimerTick(
                hours: Long, minutes: Long, seconds: Long
            ) {
                binding.txtResendTimer.text = if (hours <= 0) {
                    String.format("%02d : %02d", minutes, seconds)
                } else {
                    String.format("%02d : %02d : %02d", hours, minutes, seconds)
                }
            }

            override fun onTimerFinish() {
                ViewUtils.hide(binding.layoutTimer)
                ViewUtils.show(binding.txtResend)
            }
        })
    }

    private fun initUi() {
        isExpanded = true
        isDraggable = false


        binding.config = BottomSheetDataProvider.getWithdrawConfig()
        setTextStyle(binding.txtEmail, SuccessDialogHelper.getEmail())
        // Must come before initViewModel, which calls sendCode; the send response starts
        // resendTimer through a null-checked call, so an uncreated timer would silently never run.
        initTimer()
        initViewModel()
        if (isShowCloseIcon) {
            ViewUtils.show(binding.imgClose)
        } else {
            ViewUtils.hide(binding.imgClose)
        }

        binding.imgClose.setOnClickListener(this)
        binding.btnVerify.setOnClickListener(this)
        ViewUtils.makeLink(
            binding.txtResend,
            getString(R.string.resend_code) to View.OnClickListener {
                // Requests a new code and toasts at once, before any response; the timer only
                // restarts when onSendCodeResponse gets a non-null result.
                mViewModel?.sendCode()
                toast(getString(R.string.code_sent))
            }
        )

        //change status bar color
        dialog?.window?.let { window ->
            changeSystemUiColor(
                window,
                binding.config?.startVerifyBackgroundColors,
                binding.config?.endVerifyBackgroundColors,
                binding.config?.backgroundColor
            )
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, and every observer is tied to viewLifecycleOwner, so callbacks
        // stop once the view is destroyed.
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(LibController.getApplication())
        )[LibWithdrawViewModel::class.java]

        //observe api response
        mViewModel?.apiProgressMulti?.observe(
            viewLifecycleOwner,
            Observer(::onApiProgress)
        )
        //handle errors if any
        mViewModel?.apiError?.observe(
            viewLifecycleOwner,
            Observer(::onApiError)
        )
        //sendCodeApiResponse
        mViewModel?.sendCodeApiResponse?.observe(
            viewLifecycleOwner,
            Observer(::onSendCodeResponse)
        )
        //codeVerifyApiResponse
        mViewModel?.codeVerifyApiResponse?.observe(
            viewLifecycleOwner,
            Observer(::onVerifyCodeResponse)
        )
        // Runs on each view creation, so a new code is requested every time the sheet's view is
        // built.
        mViewModel?.sendCode()
    }


    //handle api response
    private fun onApiProgress(data: MutableMap<String, Boolean>) {
        // Each entry overwrites the loader's visibility, so the entry iterated last decides it:
        // with {a=true, b=false} iterated in that order the loader ends hidden. The content is
        // shown whenever the map has any entry.
        for (item in data.entries) {
            if (item.value) {
                ViewUtils.show(loaderBinding.loaderView)
            } else {
                ViewUtils.hide(loaderBinding.loaderView)
            }
            ViewUtils.show(binding.layoutContent)
        }
    }

    private fun onApiError(data: String) {
        // Empty error strings are ignored, so no blank toast appears.
        if (data.isNotEmpty())
            toast(data)
    }

    private fun onSendCodeResponse(data: String?) {
        try {
            data?.let {
                ViewUtils.hide(binding.txtResend)
                ViewUtils.show(binding.layoutTimer)
                binding.txtResendTimer.text = String.format("%02d : %02d", 0, 30)
                resendTimer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onVerifyCodeResponse(data: LibCodeVerify?) {
        try {
            data?.let {
                // The listener gets isVerified whether it is true or false, and the sheet closes
                // either way.
                buttonClick?.onVerifyCode(it.isVerified)
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun validate(): Boolean {
        var isValid = false
        try {
            // An empty code asks for input; fewer than six characters is rejected, so "12345"
            // fails while "123456" or longer passes. Any exception toasts a generic message and
            // returns false.
            if (InputValidator.isEmpty(ViewUtils.textOf(binding.edtCode))) {
                toast(getString(R.string.enter_verification_code))
            } else if (ViewUtils.textOf(binding.edtCode).length < 6) {
                toast(getString(R.string.invalid_verification_code))
            } else {
                isValid = true
            }
        } catch (e: Exception) {
            toast(getString(R.string.something_went_wrong))
        }
        return isValid
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismissAllowingStateLoss()
            }

            binding.btnVerify -> {
                if (validate()) {
                    // The typed code is sent under the key verificationCode.
                    val body = HashMap<String, Any>()
                    body["verificationCode"] = ViewUtils.textOf(binding.edtCode)
                    mViewModel?.codeVerify(body)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetVerifyCodeBinding.inflate(inflater, container, false)
        // Binds the loader layout to the sheet's own root, so loaderView is looked up inside the
        // sheet layout rather than inflated separately.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        resendTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tick listener writes to binding views, so cancelling here stops ticks once the view
        // is gone; onDestroy cancels again for the case where the fragment ends.
        resendTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keeps the countdown halted while the sheet is not
        // in the foreground.
        resendTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        resendTimer?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableDraggable()
        // Back press and outside taps cannot close the sheet; only imgClose or a verify response
        // dismisses it.
        dialog?.setCancelable(false)
        initUi()
    }

    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        // Shown under the class's simple name, the same string held in TAG.
        return super.show(activity, LibBottomSheetVerifyCode::class.java.simpleName)
    }
}
