/*
 * Shows a row of emoji taken from the user config, or a fixed fallback list, and reports the
 * user's choice through a callback given to newInstance. Picking any emoji waits half a second,
 * then takes the same path as a click on the list, which passes MODE_RATING and dismisses. The
 * close button passes MODE_FEEDBACK instead.
 */
package com.velvera.focusapp.ui.rate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velvera.focusapp.databinding.BottomSheetRateBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ItemClickListener
import app.prefs.AppSettings

class BottomSheetRate :
    BaseBottomSheetFragment<BottomSheetRateBinding>(BottomSheetRateBinding::inflate, true, true, true, false),
    View.OnClickListener, ItemClickListener {

    companion object {
        const val RATING_MODE = "rating_mode"
        const val MODE_RATING = 1
        const val MODE_FEEDBACK = 2
        const val MODE_CANCEL = 3

        /**
         * The callback is kept on the instance and receives one of the MODE_ constants.
         */
        fun newInstance(dialogButtonClick: ((Int) -> Unit)): BottomSheetRate {
            val dialogRate = BottomSheetRate()
            dialogRate.mButtonClick = dialogButtonClick
            return dialogRate
        }
    }

    private var mButtonClick: ((Int) -> Unit)? = null

    private fun initUi() {
        binding.listener = this
        val rvEmoji = binding.rvEmoji
        rvEmoji.adapter = RateAdapter(
                // Fall back to the default emoji codes when the config has none
                AppSettings.userConfig?.rateEmoji
                        ?: arrayListOf("0x1F616", "0x1F612", "0x1F610", "0x1F642", "0x1F60D"),
                this
        )
        rvEmoji.itemAnimator = null
    }

    override fun init() {
        super.init()
        initUi()
    }

    override fun onClick(view: View?) {
        if (view != null) {
            // A null view matches neither branch below, so it only skips the haptic.
            performHaptic(view)
        }
        val bundle = Bundle()
        // Views are matched by identity, not by id.
        when (view) {
            binding.rvEmoji -> {
                mButtonClick?.invoke(MODE_RATING)
                dismiss()
            }
            binding.btnClose -> {
                mButtonClick?.invoke(MODE_FEEDBACK)
                dismiss()
            }
        }
    }

    override fun onItemClick(
            view: View?,
            position: Int?,
            actionType: Int?,
            vararg objects: Any?
    ) {
        // Tied to the fragment lifecycle, so destroying it within 500 ms cancels the report. Which
        // emoji was picked is not passed on.
        lifecycleScope.launch {
            delay(500L)
            onClick(binding.rvEmoji)
        }
    }
}
