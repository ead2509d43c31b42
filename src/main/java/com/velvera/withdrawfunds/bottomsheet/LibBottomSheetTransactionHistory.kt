/*
 * Shows the user's withdrawal transaction history in a bottom sheet and lets them switch the
 * withdraw widget on or off. onCreateView inflates the layout, and onViewCreated calls initUi,
 * which binds info and config from BottomSheetDataProvider and then wires the view model. Three
 * LiveData streams drive the screen: progress toggles the loader, errors become toasts, and the
 * history list fills the adapter or shows the empty text. Tapping a row opens the detail sheet,
 * and the widget button hands off to WithdrawWidgetManager, whose callback reaches updateToggle.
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
import listener.ItemClickListener
import provider.BottomSheetDataProvider
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter
import com.velvera.withdrawfunds.controller.LibController
import com.velvera.withdrawfunds.databinding.LibBottomsheetTransactionHistoryBinding
import com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.utility.ViewUtils
import com.velvera.withdrawfunds.viewmodel.LibWithdrawViewModel
import com.velvera.withdrawfunds.widget.WithdrawWidgetManager

class LibBottomSheetTransactionHistory : LibBaseBottomSheet(), View.OnClickListener,
    ItemClickListener {
    companion object {
        private val TAG = LibBottomSheetTransactionHistory::class.java.simpleName
        fun newInstance(): LibBottomSheetTransactionHistory {
            return LibBottomSheetTransactionHistory()
        }

        /**
         * The listener is stored before the sheet is returned, so it is already set by the time
         * the sheet is shown.
         */
        fun createWithButtonClick(dialogButtonClick: ButtonClickListener): LibBottomSheetTransactionHistory {
            val dialog = LibBottomSheetTransactionHistory()
            dialog.buttonClick = dialogButtonClick
            return dialog
        }
    }

    var buttonClick: ButtonClickListener? = null
    lateinit var binding: LibBottomsheetTransactionHistoryBinding
    /**
     * Bound to the same root as binding, so the loader views must sit inside the history sheet's
     * own layout.
     */
    lateinit var loaderBinding: LibLayoutAnimatedLoaderBinding
    private var mViewModel: LibWithdrawViewModel? = null

    override fun show(activity: FragmentActivity): LibBaseBottomSheet {
        // The class's simple name becomes the fragment tag.
        return super.show(activity, tag = this::class.java.simpleName)
    }

    private fun initUi() {
        setExpanded(true)

        binding.info = BottomSheetDataProvider.getWithdrawInfo()
        binding.config = BottomSheetDataProvider.getWithdrawConfig()
        // The switch starts from the provider's stored state, not from any saved view state.
        binding.btnEnableWidget.setChecked(BottomSheetDataProvider.isWidgetEnabled())

        // This must run from onViewCreated, because the observers use viewLifecycleOwner, which
        // exists only once the view has been created.
        initViewModel()

        // Click Listener
        binding.imgBack.setOnClickListener(this)
        binding.btnToggleWidget.setOnClickListener(this)
        if (WithdrawWidgetManager.needToShowWithdrawWidget)
            ViewUtils.show(binding.btnToggleWidget)
        else
            ViewUtils.hide(binding.btnToggleWidget)
        // The window is null until the dialog exists. Any null config colour is passed through as
        // null.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                changeSystemUiColor(
                    window,
                    binding.config?.startTopGradientColors,
                    binding.config?.endTopGradientColors,
                    binding.config?.backgroundColor
                )
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment's ViewModelStore, so each sheet instance gets
        // its own history state.
        mViewModel = ViewModelProvider(
            this@LibBottomSheetTransactionHistory,
            ViewModelProvider.AndroidViewModelFactory(LibController.getApplication())
        ).get(
            LibWithdrawViewModel::class.java
        )
        mViewModel?.apiProgressMulti?.observe(
            viewLifecycleOwner,
            Observer(::onApiProgress)
        )
        mViewModel?.apiError?.observe(viewLifecycleOwner, Observer(::onApiError))
        mViewModel?.historyApiResponse?.observe(
            viewLifecycleOwner,
            Observer(::onMyHistoryDataResponse)
        )
        // The fetch is posted 300 ms later on the root view. This comes after the observers above
        // are registered, so the response reaches onMyHistoryDataResponse.
        binding.root.postDelayed({ mViewModel?.getMyWithdrawHistory() }, 300)
    }

    /**
     * API error listener
     */
    private fun onApiError(errorMessage: String) {
        // Empty messages are ignored, so no blank toast appears.
        if (errorMessage.isNotEmpty()) toast(errorMessage)
    }

    /**
     * Progress API  listener
     */
    private fun onApiProgress(progressMulti: Map<String, Boolean>) {
        // Every entry updates the loader in map order, so the last entry decides its final
        // visibility; for example, {a=true, b=false} ends with the loader hidden. A false entry
        // does not bring the list back; only a history response does that.
        for ((key, value) in progressMulti) {
            if (value) {
                ViewUtils.show(loaderBinding.loaderView)
                ViewUtils.hide(binding.lbRvTransactionHistory)
                ViewUtils.hide(binding.txtErrorHistory)
            } else {
                ViewUtils.hide(loaderBinding.loaderView)
            }
        }
    }

    /**
     * My History data response Data
     */
    private fun onMyHistoryDataResponse(mHistoryData: List<LibTransactionHistory>?) {
        try {
            // Both a null list and an empty list lead to the "no transaction history" text.
            if (mHistoryData != null && mHistoryData.isNotEmpty()) {
                ViewUtils.show(binding.lbRvTransactionHistory)
                ViewUtils.hide(binding.txtErrorHistory)
                // The data is copied into a new ArrayList before it is handed to the adapter.
                setTransactionHistoryAdapter(ArrayList(mHistoryData))
            } else {
                ViewUtils.hide(binding.lbRvTransactionHistory)
                ViewUtils.show(binding.txtErrorHistory)
                binding.txtErrorHistory.text = getString(R.string.no_transaction_history)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set Transaction History Adapter
     */
    private fun setTransactionHistoryAdapter(mHistoryData: ArrayList<LibTransactionHistory>?) {
        // The first response creates the adapter with this sheet as its item listener, and later
        // responses reuse it through updateItems.
        if (binding.adapterHistory == null) {
            binding.adapterHistory = LibTransactionHistoryAdapter(mHistoryData, this)
        } else {
            binding.adapterHistory?.updateItems(mHistoryData)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Dismissing while allowing state loss avoids an exception if the host's state has
            // already been saved.
            binding.imgBack -> dismissAllowingStateLoss()
            binding.btnToggleWidget -> {
                // The switch is set to the inverse of the provider's stored state, not of its own
                // current state. toggleSettings then receives that value, and its callback sets
                // the final state through updateToggle.
                binding.btnEnableWidget.setChecked(!BottomSheetDataProvider.isWidgetEnabled())
                WithdrawWidgetManager.toggleSettings((binding.btnEnableWidget.isChecked)) {
                    this.updateToggle(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LibBottomsheetTransactionHistoryBinding.inflate(inflater, container, false)
        loaderBinding = LibLayoutAnimatedLoaderBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dragging is disabled before the UI is built.
        disableDraggable()
        initUi()
    }

    override fun onItemClick(v: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        (activity)?.let {
            // Only the first extra argument is checked, so rows must pass their
            // LibTransactionHistory first. If the activity is null, nothing opens.
            if (objects[0] is LibTransactionHistory) {
                (objects[0] as LibTransactionHistory).let { model ->
                    LibBottomSheetTransactionHistoryDetail.create(model).show(it)
                }
            }
        }
    }

    /**
     * The callback from WithdrawWidgetManager.toggleSettings calls this to show whether the widget
     * ended up added.
     */
    fun updateToggle(isWidgetAdded: Boolean) {
        binding.btnEnableWidget.setChecked(isWidgetAdded)
    }
}
