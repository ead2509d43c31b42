/*
 * A bottom sheet lets the user pick a sleep-timer duration and returns the choice through
 * callbacks set at construction. init sets the window background, wires the click listener,
 * presets and reveals the time picker, feeds the UserViewModel's state into render, and sizes the
 * content to the window. The set button converts the picked time to seconds, rejects totals above
 * 1800, and otherwise reports the result and dismisses. The cancel button calls onCancel and
 * dismisses.
 */
package com.velvera.focusapp.ui.home.sleep

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.BottomSheetSleepTimerBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showAlertDialog
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import kotlinx.coroutines.launch
import app.state.UiState

class BottomSheetSleepTimer :
    BaseBottomSheetFragment<BottomSheetSleepTimerBinding>(BottomSheetSleepTimerBinding::inflate, true, true, true, false), View.OnClickListener {

    /**
     * The owner is this fragment, so the view model below lives in this sheet's own store, not in
     * its activity's.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The extras and factory fall back to the fragment's defaults when the owner does not supply
     * them.
     */
    private val viewModel: UserViewModel by createViewModelLazy(
        UserViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    companion object {
        // The callbacks are assigned to fields after construction rather than passed as fragment
        // arguments.
        fun newInstance(
            onSuccess: (hr: Long, min: Long, sec: Long, total: Long) -> Unit,
            onCancel: () -> Unit,
        ): BottomSheetSleepTimer {
            val bottomSheet = BottomSheetSleepTimer()
            bottomSheet.onSuccess = onSuccess
            bottomSheet.onCancel = onCancel
            return bottomSheet
        }
    }

    // Callback with the selected hours, minutes, seconds and total seconds
    private var onSuccess: ((hr: Long, min: Long, sec: Long, total: Long) -> Unit)? = null

    // Callback when the timer is cancelled
    private var onCancel: (() -> Unit)? = null

    private fun setWindowProperties() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.drawable.a)
        }
    }

    /**
     * Each state is handled in its own coroutine on the lifecycle scope. Only ERROR has a visible
     * effect, an alert that shows the state's message.
     */
    internal fun render(uiState: UiState) {
        lifecycleScope.launch {
            when (uiState.loadState.status) {
                Status.PROCESSING -> {
                    if (uiState.loadState.key == "sendMessageEstablished") {
                    }
                }
                Status.COMPLETED -> {
                    if (uiState.loadState.key == "sendMessageEstablished") {
                    }
                }
                Status.ERROR -> {
                    this@BottomSheetSleepTimer.showAlertDialog(
                        title = getString(R.string.U),
                        icon = R.drawable.c,
                        message = uiState.message,
                        positiveButtonText = R.string.C0,
                        onPositiveClick = {},
                        onDismiss = {}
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

        // The picker starts at one minute.
        binding.timePickerView.setInitialSelectedTime("00:01:00 AM")

        // The picker is revealed 300 ms after init, not at once.
        binding.timePickerView.postDelayed({ binding.timePickerView.show() }, 300L)

        // Collection lasts as long as lifecycleScope, and every emitted state goes through render.
        lifecycleScope.launch {
            viewModel.uiState.collect {
                render(it)
            }
        }

        // Posting waits until the view is laid out before it applies the base class's
        // windowHeight.
        binding.layoutContent.post {
            binding.layoutContent.layoutParams.height = windowHeight
        }
    }

    /**
     * Any non-null click gives haptic feedback before the button is identified.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            performHaptic(v)
        }

        v?.let {
            if (v == binding.btnSetTimer) {

                // The time is converted to total seconds. For example, 0 h 25 min 30 s gives 1500
                // + 30 = 1530.
                val time = (binding.timePickerView.getHours().toLong().times(60).times(60))
                    .plus(binding.timePickerView.getMinutes().toLong().times(60))
                    .plus(binding.timePickerView.getSeconds())

                // At most 30 minutes
                if (time > 1800L) {
                    // Exactly 1800 (30:00) passes. 0 h 30 min 1 s gives 1801, which shows the M1
                    // toast and returns, so the sheet stays open and onSuccess is not called.
                    val maxValue = getString(R.string.M1)
                    toast(message = maxValue)
                    return
                }

                // The components are passed along with the total in seconds.
                onSuccess?.invoke(
                    binding.timePickerView.getHours().toLong(),
                    binding.timePickerView.getMinutes().toLong(),
                    binding.timePickerView.getSeconds().toLong(),
                    time
                )
                dismiss()
            }

            else if (v == binding.btnCancel) {
                // Nothing is reported for the picked time when the user cancels.
                onCancel?.invoke()
                dismiss()
            }
        }
    }

}
