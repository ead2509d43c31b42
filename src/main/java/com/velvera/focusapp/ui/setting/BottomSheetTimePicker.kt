/*
 * Lets the user pick a time of day in a bottom sheet and hands it back as epoch milliseconds
 * through a callback. create stores the success and cancel callbacks, and the chained setters
 * store the title, button texts and initial time. init copies these values into the views, so the
 * setters only take effect if they are called before init runs. Tapping Ok or Cancel invokes the
 * matching callback and then dismisses the sheet.
 */
package com.velvera.focusapp.ui.setting

import android.view.View
import com.velvera.focusapp.databinding.BottomSheetTimePickerBinding
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import java.util.Calendar

class BottomSheetTimePicker : BaseBottomSheetFragment<BottomSheetTimePickerBinding>( BottomSheetTimePickerBinding::inflate, false, true, false, false), View.OnClickListener {
    companion object {
        /**
         * The callbacks are kept in plain fields, not in the fragment arguments, and each one is
         * invoked only if it is non-null.
         */
        fun create(onSuccess: (time: Long) -> Unit, onCancel: () -> Unit): BottomSheetTimePicker {
            val fragment = BottomSheetTimePicker()
            fragment.onSuccess = onSuccess
            fragment.onCancel = onCancel
            return fragment
        }
    }

    private var onCancel: (() -> Unit)? = null
    private var onSuccess: ((time: Long) -> Unit)? = null

    // Internal variables
    private var title: String = ""
    /**
     * This is the same value that setPropertiesValue falls back to when selectedTime is empty.
     */
    private var selectedTime: String = "00:01:00 AM"
    private var positiveButtonText: String = ""
    private var negativeButtonText: String = ""

    // Set Fragment properties
    private fun setPropertiesValue() {
        // An empty string keeps the text already set in the layout.
        if (title.isNotEmpty()) binding.txtTitle.text = title
        if (positiveButtonText.isNotEmpty()) binding.btnOk.text =positiveButtonText
        if (negativeButtonText.isNotEmpty()) binding.btnCancel.text =negativeButtonText
        if (selectedTime.isNotEmpty()) binding.timePickerView.setInitialSelectedTime(selectedTime)
        else binding.timePickerView.setInitialSelectedTime("00:01:00 AM")
    }

    override fun init() {
        super.init()
        setPropertiesValue()
        binding.clickListener = this
        // The picker is made visible 300 ms after init, through the picker view's own message
        // queue.
        binding.timePickerView.postDelayed({ binding.timePickerView.show() }, 300L)
    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.btnOk -> {
                // The calendar starts at the current date and time, and only the hour, minute and
                // second are overwritten. So picking 14:30:00 gives today at 14:30:00, with the
                // current millisecond still in the value.
                val calendar =   Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, binding.timePickerView.getHours().toInt())
                calendar.set(Calendar.MINUTE, binding.timePickerView.getMinutes().toInt())
                calendar.set(Calendar.SECOND, binding.timePickerView.getSeconds().toInt())
                onSuccess?.invoke(calendar.timeInMillis)
                dismiss()
            }
            binding.btnCancel -> {
                onCancel?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Each setter returns this so the calls can be chained.
     */
    fun setTitle(title: String): BottomSheetTimePicker {
        this.title = title
        return this
    }

    fun setSelectedTime(selectedTime: String): BottomSheetTimePicker {
        this.selectedTime = selectedTime
        return this
    }

    fun setPositiveButtonText(positiveButtonText: String): BottomSheetTimePicker {
        this.positiveButtonText = positiveButtonText
        return this
    }

    fun setNegativeButtonText(negativeButtonText: String): BottomSheetTimePicker {
        this.negativeButtonText = negativeButtonText
        return this
    }
}
