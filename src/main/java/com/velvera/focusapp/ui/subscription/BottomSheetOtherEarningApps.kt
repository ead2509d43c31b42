/*
 * Shows the offers of an EarningAppConfig in a bottom sheet and reports how the sheet was closed.
 * The sheet is built with newInstance and can be given a callback through setDismissListener. init
 * then binds the config, and its pages become rows in an OtherAppAdapter that calls back into this
 * sheet. The close button reports onDismiss(null, null). Tapping an app reports the tapped view
 * and its OtherApp. Either way the sheet then dismisses itself.
 */
package com.velvera.focusapp.ui.subscription

import android.view.View
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.applyWindowInsets
import com.velvera.focusapp.databinding.BottomSheetOtherEarningAppBinding
import com.velvera.focusapp.ui.subscription.adapter.OtherAppAdapter
import listener.DismissCallback
import listener.ItemClickListener
import reward.EarningAppConfig
import reward.OtherApp

class BottomSheetOtherEarningApps : BaseBottomSheetFragment<BottomSheetOtherEarningAppBinding>(
    BottomSheetOtherEarningAppBinding::inflate,
    hasStatusBar = true,
    layoutDrawable = false,
    hasNavBar = true,
    setFullHeight = false
),
    ItemClickListener {
    /**
     * Optional: when it is unset, the sheet still closes but nobody is told.
     */
    private var onDismissCallback: DismissCallback? = null
    /**
     * Set only by newInstance. When it is null, setData binds nothing and the close button gets no
     * handler.
     */
    private var rewardLimitationDataConfig: EarningAppConfig? = null

    private fun setAdapter(list: List<OtherApp>?) {
        // A null or empty list leaves adapterApps unassigned, so no rows are shown.
        if (!list.isNullOrEmpty()) {
            binding.adapterApps = OtherAppAdapter(list, this@BottomSheetOtherEarningApps)
        }
    }

    private fun setData() {
        rewardLimitationDataConfig?.let {
            binding.config = it
            setAdapter(it.pages)

            // The handler is registered inside the let, so it exists only when a config is
            // present.
            binding.btnClose.setOnClickListener {
                onDismissCallback?.onDismiss(null, null)
                dismiss()
            }
        }
    }

    override fun init() {
        super.init()
        val contentParent = binding.contentParent
        contentParent.applyWindowInsets(false, 0, false)
        setData()
    }

    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        // Only the first extra argument is inspected. Any value that is not an OtherApp is
        // ignored, and the sheet stays open.
        when (val data = objects[0]) {
            is OtherApp -> {
                onDismissCallback?.onDismiss(view, data)
                dismiss()
            }
        }
    }


    companion object {
        /**
         * Builds the sheet and stores the config for init to read later.
         */
        fun newInstance(rewardLimitationDataConfig: EarningAppConfig): BottomSheetOtherEarningApps {
            val bottomSheet = BottomSheetOtherEarningApps()
            bottomSheet.rewardLimitationDataConfig = rewardLimitationDataConfig
            return bottomSheet
        }
    }

    /**
     * Returns this, so the call can be chained after newInstance.
     */
    fun setDismissListener(onDismissCallback: DismissCallback): BottomSheetOtherEarningApps {
        this.onDismissCallback = onDismissCallback
        return this
    }

}
