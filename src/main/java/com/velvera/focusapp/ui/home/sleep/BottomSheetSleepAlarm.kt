/*
 * Shows a bottom sheet where the user picks an alarm time for after a sleep session. newInstance
 * stores the session length and two callbacks on a new sheet. init preselects a time ten minutes
 * past the session's end, reveals the picker and feeds the view model's UI state into render.
 * Tapping set builds a date-time string from the session-end date and the picked time, asks for
 * confirmation, then hands the picked values to onSuccess. Cancel calls onCancel and dismisses.
 */
package com.velvera.focusapp.ui.home.sleep

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.BottomSheetSleepAlarmBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showConfirmDialog
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.DurationFormatter
import com.velvera.focusapp.utility.AppUtils.logError
import kotlinx.coroutines.launch
import app.state.UiState
import java.util.Calendar

class BottomSheetSleepAlarm :
    BaseBottomSheetFragment<BottomSheetSleepAlarmBinding>(
        BottomSheetSleepAlarmBinding::inflate, true, true, false
    ), View.OnClickListener {

    private val viewModel: UserViewModel by viewModels()


    /**
     * Session length in seconds: init adds it through Calendar.SECOND, and onClick multiplies it
     * by 1000 to add it to a millisecond time.
     */
    private var sleepTimeInSecond = 0L
    private var onSuccess: ((hours: Long, minutes: Long, seconds: Long, isAM: Boolean, date: String) -> Unit)? =
        null
    private var onCancel: (() -> Unit)? = null

    companion object {
        /**
         * The session length and both callbacks are set only here, so a sheet built with the plain
         * constructor keeps 0 and null callbacks.
         */
        fun newInstance(
            sleepSessionTime: Long, onSuccess: (hours: Long, minutes: Long, seconds: Long, isAM: Boolean, date: String) -> Unit, onCancel: () -> Unit
        ): BottomSheetSleepAlarm {

            return BottomSheetSleepAlarm().also {
                it.sleepTimeInSecond = sleepSessionTime
                it.onSuccess = onSuccess
                it.onCancel = onCancel
            }
        }
    }

    private fun setWindowProperties() {
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.bg_dialog_window)
        }
    }

    /**
     * An ERROR status shows a one-button error dialog with the state's message; the other statuses
     * show nothing here.
     */
    fun render(state: UiState) {
        lifecycleScope.launch {

            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.PROCESSING -> {
                    state.loadState.key == "sendMessageEstablished"
                }

                AdvanceBaseViewModel.Status.COMPLETED -> {
                    state.loadState.key == "sendMessageEstablished"
                }

                AdvanceBaseViewModel.Status.ERROR -> {
                    showConfirmDialog(
                        title = getString(R.string.error_dialog_title),
                        description = state.message,
                        icon = R.drawable.ic_error_dialog,
                        positiveText = R.string.error_dialog_ok,
                        onClose = {},
                        onDismiss = {},
                    )
                }

                else -> {}
            }
        }
    }

    override fun init() {
        super.init()
        setWindowProperties()
        binding.setClickListener(this)

        // The picker is revealed only after a 300 ms delay, not while init runs.
        binding.timePickerView.postDelayed({

            binding.timePickerView.show()

        }, 300)
        // The height is set inside post, so it applies after the content view has been attached.
        binding.layoutContent.post {
            binding.layoutContent.layoutParams.height = windowHeight
        }

        // Preselect the time 10 minutes after the sleep session ends
        val calendar = Calendar.getInstance()
        // A 1800-second session gives 2400 seconds, so the picker opens at the current time plus
        // 40 minutes.
        val userAddTime = sleepTimeInSecond + 600
        calendar.add(Calendar.SECOND, userAddTime.toInt())

        binding.timePickerView.setInitialSelectedTime(
            DurationFormatter.formatDate(calendar.timeInMillis, DurationFormatter.getTimeFormat()))


        // Collection runs in lifecycleScope, so each new UI state reaches render until that scope
        // is cancelled.
        lifecycleScope.launch {
            viewModel.uiState.collect { render(it) }
        }

    }


    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {

            binding.btnSetTimer -> {

                val alarmTimeIn24Hours = binding.timePickerView.getCurrentlySelectedTime()

                // This is the session end in milliseconds, the corrected current time plus the
                // session length. Its date becomes the date part of alarmDateTime.
                val alarmTime = DurationFormatter.getCorrectedTime().plus(sleepTimeInSecond * 1000)

                val alarmDateTime =
                    DurationFormatter.formatDate(
                        alarmTime,
                        DurationFormatter.getDateTimeFormat()
                    ) + " " + alarmTimeIn24Hours

                // The total is only logged. For example, 7 h 30 min 0 s gives 7*3600 + 30*60 + 0 =
                // 27000.
                val alarmTimeInSecond =
                    binding.timePickerView.getHours() * 60L * 60L + binding.timePickerView.getMinutes() * 60L + binding.timePickerView.getSeconds()

                logError("AlarmDateTime-->", alarmDateTime)
                logError("AlarmTimeIn24Hours-->", alarmTimeIn24Hours)
                logError(
                    "AlarmTimeInSecond-->", alarmTimeInSecond.toString()
                )

                logError("AlarmNextDate-->", DurationFormatter.nextDate)

                // Both arguments are read with the default format: the session-end date alone, and
                // that date joined with the picked time.
                val isCurrentDay = DurationFormatter.isSameDay(
                    DurationFormatter.formatDate(alarmTime, DurationFormatter.getDefaultFormat()),
                    alarmDateTime,
                    DurationFormatter.getDefaultFormat()
                )

                // When isSameDay returns false, the date is taken from DurationFormatter.nextDate,
                // and the picked time is kept.
                val updateAlarmDateTime = if (isCurrentDay) {
                    alarmDateTime
                } else {
                    DurationFormatter.nextDate + " " + alarmTimeIn24Hours
                }

                // onSuccess runs only from the positive button. It reads the picker again at that
                // moment, while the date string stays as built on the tap.
                showConfirmDialog(
                    title = getString(R.string.alarm_dialog_title),
                    description = getString(R.string.alarm_dialog_message) + "\n\n" + updateAlarmDateTime,
                    icon = R.drawable.ic_alarm_dialog,
                    positiveText = R.string.alarm_dialog_confirm,
                    negtiveText = R.string.alarm_dialog_cancel,
                    onPositiveClick = {
                        onSuccess?.invoke(
                            binding.timePickerView.getHours(),
                            binding.timePickerView.getMinutes(),
                            binding.timePickerView.getSeconds(),
                            binding.timePickerView.isAmMeridiem(),
                            updateAlarmDateTime
                        )
                        dismiss()
                    },
                    onClose = {},
                    onDismiss = {})

            }

            // Cancel calls onCancel before dismissing the sheet, and it shows no confirmation.
            binding.btnCancel -> {
                onCancel?.invoke()
                dismiss()
            }
        }
    }
}
