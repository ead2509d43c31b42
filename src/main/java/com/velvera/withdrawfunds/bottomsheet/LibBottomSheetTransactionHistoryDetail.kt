/*
 * Shows the details of one withdrawal transaction in a bottom sheet, using the history entry
 * passed to create() and the shared info and config from BottomSheetDataProvider. onCreateView
 * inflates the binding, then onViewCreated stops the sheet from being dragged and runs initUi.
 * initUi binds the data, chooses the card colour, status image and text, and sets whether the
 * share-and-win row is shown. Tapping back dismisses the sheet, and tapping the share row opens
 * the success dialog with this sheet as its button listener.
 */
package com.velvera.withdrawfunds.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import listener.ButtonClickListener
import provider.BottomSheetDataProvider
import withdraw.SuccessDialogHelper

import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionDetailBinding
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.utility.hide
import com.velvera.withdrawfunds.utility.loadImage
import com.velvera.withdrawfunds.utility.visible

class LibBottomSheetTransactionHistoryDetail : LibBaseBottomSheet(),
    View.OnClickListener,
    ButtonClickListener {

    /**
     * Set only by create(). If the sheet is built another way it stays null, so the status shows
     * as waiting and the share row is shown.
     */
    var withdrawHistory: LibTransactionHistory? = null
    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LibBottomsheetTransactionDetailBinding

    companion object {

        fun create(withdrawHistory: LibTransactionHistory): LibBottomSheetTransactionHistoryDetail {
            return LibBottomSheetTransactionHistoryDetail().apply {
                this.withdrawHistory = withdrawHistory
            }
        }

        private val TAG = LibBottomSheetTransactionHistoryDetail::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableDraggable()
        initUi()
    }

    private fun initUi() {
        setExpanded(true)
        binding.info = BottomSheetDataProvider.getWithdrawInfo()
        binding.config = BottomSheetDataProvider.getWithdrawConfig()
        binding.history = withdrawHistory
        // A null or empty colour string falls back to the resource colour. Any other string goes
        // to Color.parseColor, which throws IllegalArgumentException if the string is malformed.
        if (binding.config?.lastTransactionCellBackgroundColor.isNullOrEmpty()) {
            binding.llView.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transaction_cell_background
                )
            )
        } else {
            binding.llView.setCardBackgroundColor(Color.parseColor(binding.config?.lastTransactionCellBackgroundColor))
        }
        when {
            // Failed is checked before sent, so an entry flagged as both shows as failed. An entry
            // with neither flag, or a null history, shows as waiting.
            withdrawHistory?.isFailed == true -> {
                binding.ivStatus.loadImage(
                    binding.config?.failedTransactionImage
                )
                binding.txtStatus.text = getString(R.string.transaction_failed)
            }
            withdrawHistory?.isSent == true -> {
                binding.ivStatus.loadImage(
                    binding.config?.successTransactionImage
                )
                binding.txtStatus.text = getString(R.string.transaction_sent)
            }
            else -> {
                binding.ivStatus.loadImage(
                    binding.config?.waitingTransactionImage
                )
                binding.txtStatus.text = getString(R.string.transaction_waiting)
            }
        }

        // For hiding and showing social layout
        if (withdrawHistory?.isShared == true) {
            // A null isShared counts as not shared, so the row stays visible.
            binding.llShareAndWin.hide()
        } else binding.llShareAndWin.visible()

        binding.imgBack.setOnClickListener(this)
        binding.relShareAndWin.setOnClickListener(this)

        dialog?.window?.changeSystemUiColor(
            binding.config?.startTopGradientColors,
            binding.config?.endTopGradientColors,
            binding.config?.backgroundColor
        )
    }

    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        // Passes the class's simple name to the base show together with the activity.
        return super.show(activity, LibBottomSheetTransactionHistoryDetail::class.java.simpleName)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.imgBack -> dismissAllowingStateLoss()
            binding.relShareAndWin -> {
                // With no history, the dialog gets an amount of 0.0 and an empty payment id.
                openSuccessDialog(withdrawHistory?.amount ?: 0.0, withdrawHistory?.id ?: "")
            }
        }
    }

    private fun openSuccessDialog(amount: Double, paymentId: String, ) {
        activity?.let {
            SuccessDialogHelper.show(
                amount, paymentId, this, it
            )
        }
    }

    override fun onButtonClick(data: String) {
        // Matching ignores case, so "Share" and "SHARE" both hide the row, and any other label
        // shows it again.
        when (data.lowercase()) {
            "share" -> {
                binding.llShareAndWin.hide()
            }
            else -> {
                binding.llShareAndWin.visible()
            }
        }
    }
}
