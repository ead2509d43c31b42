/*
 * Collects withdrawal details in a bottom sheet, validates them and sends the request through
 * LibWithdrawViewModel. Control runs from onCreateView (bindings) to onViewCreated, which calls
 * initUi and so registers the view-model observers. A withdraw click validates the fields and
 * opens a confirmation sheet; confirming calls withdrawAmount. The response either shows a success
 * dialog, opens a verify-code sheet that retries the same request, or hides the content. The
 * host's ButtonClickListener receives the success dialog's data, and an empty string on cancel or
 * dismiss.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.content.DialogInterface
import kotlin.math.roundToInt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import listener.ButtonClickListener
import provider.BottomSheetDataProvider
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibBottomsheetWithdrawDetailBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.dialog.LibWithdrawSuccessDialog
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawOption
import com.velvera.withdrawfunds.utility.InputValidator
import com.velvera.withdrawfunds.utility.getContainerId
import com.velvera.withdrawfunds.utility.hide
import com.velvera.withdrawfunds.utility.hideKeyboard
import com.velvera.withdrawfunds.utility.inputText
import com.velvera.withdrawfunds.utility.show
import com.velvera.withdrawfunds.utility.showDialog
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel

class LibBottomSheetWithdrawDetail : LibBaseBottomSheet(), View.OnClickListener {

    var withdrawOption: LibWithdrawOption? = null
    var buttonClick: ButtonClickListener? = null

    private var mViewModel: LibWithdrawViewModel? = null

    companion object {

        /**
         * Sets the option and listener as plain properties after construction rather than passing
         * them through the fragment's argument bundle.
         */
        fun create(withdrawOption: LibWithdrawOption?, dialogButtonClick: ButtonClickListener): LibBottomSheetWithdrawDetail {
            return LibBottomSheetWithdrawDetail().also {
                it.withdrawOption = withdrawOption
                it.buttonClick = dialogButtonClick
            }
        }

        private val TAG = LibBottomSheetWithdrawDetail::class.java.simpleName
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        return super.show(activity, LibBottomSheetWithdrawDetail::class.java.simpleName)
    }

    /**
     * Needs binding to be set already, so it runs only from onViewCreated, after onCreateView. The
     * secondary input is shown or hidden from the same flag that decides whether withdrawAmount
     * sends "secondaryField".
     */
    private fun initUi() {
        setExpanded(true)
        initViewModel()

        val info = BottomSheetDataProvider.getWithdrawInfo()
        binding.info = info
        binding.withdrawOption = withdrawOption
        binding.config = BottomSheetDataProvider.getWithdrawConfig()

        binding.btnWithdraws.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)

        if (withdrawOption?.isSecondaryFieldNeeded == true) {
            binding.layoutSecondaryName.show()
            binding.edtSecondaryName.show()
        } else {
            binding.layoutSecondaryName.hide()
            binding.edtSecondaryName.hide()
        }

        // The window is null until the dialog exists, and then the system bar colouring is
        // skipped.
        val window = dialog?.window
        if (window != null) {
            changeSystemUiColor(window,
                binding.config?.startTopGradientColors,
                binding.config?.endTopGradientColors,
                binding.config?.backgroundColor
            )
        }
    }

    /**
     * The view model is scoped to this fragment. Observers use viewLifecycleOwner, so they are
     * removed when the sheet's view is destroyed rather than when the fragment is.
     */
    private fun initViewModel() {
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(LibController.getApplication())
        ).get(LibWithdrawViewModel::class.java)

        mViewModel?.apiProgressMulti?.let {
            it.observe(viewLifecycleOwner, ::onApiProgress)
        }
        mViewModel?.apiError?.let {
            it.observe(viewLifecycleOwner, ::onApiError)
        }
        mViewModel?.withdrawApiResponse?.let {
            it.observe(viewLifecycleOwner, ::onWithdrawResponse)
        }
    }

    /**
     * An empty error string is ignored, so clearing the error raises no toast.
     */
    private fun onApiError(it: String) {
        if (it.isNotEmpty()) {
            toast(it)
        }
    }

    /**
     * Only the "requestMoneyWithdraw" key drives the loader, and other keys in the map are
     * ignored. The loader views come from loaderBinding, which is bound on this sheet's own root.
     */
    private fun onApiProgress(it: Map<String, Boolean>) {
        it.forEach { entry ->
            when (entry.key) {
                "requestMoneyWithdraw" -> {
                    if (entry.value) loaderBinding.loaderView.show() else loaderBinding.loaderView.hide()
                }
            }
        }
    }

    /**
     * Three outcomes: data present means success; a response without data opens code verification,
     * whose success repeats withdrawAmount; a null response hides the form. Any exception is only
     * printed.
     */
    private fun onWithdrawResponse(it: LibObjectBaseModel<LibTransactionHistory>?) {
        try {
            if (it?.data != null) {
                // The balance is updated before binding.info is re-read from the provider, so the
                // sheet shows the new figure.
                mViewModel?.updateUsersCurrentBalance(it.data?.amount ?: 0.0)
                binding.info = BottomSheetDataProvider.getWithdrawInfo()
                openSuccessDialog(it.data?.amount ?: 0.0)
            } else if (it != null) {
                verifyCode()
            } else {
                binding.layoutContent.hide()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * The success dialog's button forwards its data to the host listener and then dismisses this
     * sheet, which in turn also sends "" through onDismiss.
     */
    private fun openSuccessDialog(amount: Double) {
        val context = activity ?: return

        val dialog = LibWithdrawSuccessDialog.create(amount, "", object: ButtonClickListener {
            override fun onButtonClick(data: String) {
                buttonClick?.onButtonClick(data)
                dismiss()
            }
        })
        showDialog(dialog, context, context.getContainerId())
    }

    /**
     * Runs only after validate() passed, so the amount text has already parsed as a number there.
     * The confirmation callback ignores its data and sends the request with the current field
     * values.
     */
    private fun openWithdrawConfirmationDialog() {
        val context = activity ?: return

        val amount = binding.edtAmount.inputText().toDouble()
        val email = binding.edtEmail.inputText()
        LibBottomSheetWithdrawConfirmation.create(
            amount,
            email,
            withdrawOption,
            object: ButtonClickListener {
                override fun onButtonClick(data: String) {
                    withdrawAmount()
                }
            }
        ).show(context)
    }

    private fun validate(): Boolean {
        return try {
            val isValid = when {
                InputValidator.isEmpty(binding.edtEmail.inputText()) -> {
                    toast("${getString(R.string.msg_enter)} ${binding.withdrawOption?.inputName}")
                    false
                }
                binding.withdrawOption?.isEmail == true
                        && InputValidator.isValidEmail(binding.edtEmail.inputText()).not() -> {
                    toast("${getString(R.string.msg_invalid)} ${binding.withdrawOption?.inputName}")
                    false
                }
                // The amount must be non-empty before the balance comparison parses it.
                InputValidator.isEmpty(binding.edtAmount.inputText()) -> {
                    toast(getString(R.string.msg_enter_amount))
                    false
                }
                (binding.edtAmount.inputText().toDouble()
                        > (BottomSheetDataProvider.getWithdrawInfo()?.userBalance ?: "0.0").toDouble()) -> {
                    toast(getString(R.string.msg_insufficient_balance))
                    false
                }
                binding.withdrawOption != null
                        && binding.edtAmount.inputText().isNotEmpty()
                        && binding.withdrawOption?.minWithdrawAmount != null
                        && binding.edtAmount.inputText().toDouble()
                        < (binding.withdrawOption?.minWithdrawAmount ?: "0.0").toDouble() -> {
                    toast("${getString(R.string.msg_min_withdraw_amount)} ${binding.withdrawOption?.minWithdrawAmount}")
                    false
                }
                else -> true
            }
            // The secondary field is checked regardless of the result above
            if (binding.withdrawOption?.isSecondaryFieldNeeded == true
                    && InputValidator.isEmpty(binding.edtSecondaryName.inputText())) {
                toast("${getString(R.string.msg_enter)} ${binding.withdrawOption?.secondaryInputName}")
                return false
            }
            isValid
        } catch (e: Exception) {
            toast(getString(R.string.msg_validation_error))
            false
        }
    }

    /**
     * Verification success resends the request built from the current field values.
     */
    private fun verifyCode() {
        val context = activity ?: return

        LibBottomSheetVerifyCode.newInstance(object: ButtonClickListener {
            override fun onVerifyCode(verified: Boolean) {
                super.onVerifyCode(verified)
                if (verified) withdrawAmount()
            }
        }).show(context)
    }

    /**
     * The field values are read again at send time, not taken from the confirmation sheet.
     */
    private fun withdrawAmount() {
        val request = HashMap<String, Any>().apply {
            put("type", binding.withdrawOption?.type.toString())
            put("cryptoEmail", binding.edtEmail.inputText())
            // The amount is sent in hundredths, so "12.5" becomes 1250; roundToInt rounds to the
            // nearest hundredth after multiplying.
            put("moneyRequestedInCoins", (binding.edtAmount.inputText().toDouble() * 100).roundToInt())
            if (binding.withdrawOption?.isSecondaryFieldNeeded == true) {
                put("secondaryField", binding.edtSecondaryName.inputText())
            }
        }
        mViewModel?.withdrawAmount(request)
    }

    /**
     * The keyboard is hidden for either button. A null view matches neither branch.
     */
    override fun onClick(view: View?) {
        view?.hideKeyboard()
        when (view) {
            binding.imgBack -> {
                dismissAllowingStateLoss()
            }
            binding.btnWithdraws -> {
                if (validate()) {
                    openWithdrawConfirmationDialog()
                }
            }
        }
    }

    /**
     * Dragging is turned off before the UI is set up, so the sheet can only be closed with the
     * back image, by cancelling or from the success dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableDraggable()
        initUi()
    }

    /**
     * The host gets an empty string here, and again from onDismiss, which also runs when the sheet
     * is closed.
     */
    override fun onCancel(dialog: DialogInterface) {
        buttonClick?.onButtonClick("")
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        buttonClick?.onButtonClick("")
        super.onDismiss(dialog)
    }

    lateinit var binding: LibBottomsheetWithdrawDetailBinding
    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, and the root is returned for the fragment
        // to attach.
        binding = LibBottomsheetWithdrawDetailBinding.inflate(inflater, container, false)
        // Binds the loader layout by looking up its views inside the same root, not by inflating a
        // separate view.
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

}
