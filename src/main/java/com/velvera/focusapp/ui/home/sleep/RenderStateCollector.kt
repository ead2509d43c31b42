/*
 * Turns one SleepUiState snapshot into activity actions, chosen by the pair in loadingState: the
 * first part picks the operation (pause or resume, cycle update, cycle end) and the second its
 * status. Processing always shows the progress bar. Completion either applies the result to the
 * activity's sleepData and binding or finishes the activity. Errors for pause or resume and for
 * update hide the bar, with only update also showing a dialog, while an end error runs its own
 * finish routine. Operations not listed here are ignored.
 */
package com.velvera.focusapp.ui.home.sleep

import app.sleep.ui.SleepUiState
import com.velvera.focusapp.R
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.extension.showCustomDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent

class RenderStateCollector(
    private val state: SleepUiState,
    private val activity: SleepMusicActivity,
) {
    fun render() {
        when (state.loadingState.first) {
            ActionState.PAUSE_RESUME_USER_TASK_STATE -> {
                when (state.loadingState.second) {
                    Status.PROCESSING -> activity.showProgressBar()
                    Status.COMPLETED -> {
                        val model = state.pauseResumeTaskDetail
                        // No active cycle, or its music time is over: close with a result
                        if (model?.activeSleepCycle?.isMusicTimeOver != false) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("data", true)
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        } else {
                            // The pause flag falls back to false when absent, and the binding's
                            // data is reassigned so the layout picks up the change.
                            activity.sleepData?.isPaused = model?.activeSleepCycle?.isPaused ?: false
                            activity.binding.data = activity.sleepData

                            // Posting defers the music service start to a later pass on the view's
                            // thread, after the rebinding above.
                            activity.binding.root.post {
                                activity.startMusicService(activity.sleepData, true)
                            }
                        }
                        // This runs in both branches, including after finish() has been called.
                        activity.hideProgressBar()
                    }

                    Status.ERROR -> {
                        activity.hideProgressBar()
                    }

                    else -> {
                        activity.hideProgressBar()
                    }
                }
            }

            ActionState.UPDATE_SLEEP_CYCLE_STATE -> {
                when (state.loadingState.second) {
                    Status.PROCESSING -> activity.showProgressBar()
                    Status.COMPLETED -> {
                        // The server's cycle replaces sleepData wholesale rather than merging into
                        // it.
                        activity.sleepData = state.updateSleepCycle
                        activity.binding.data = activity.sleepData
                        activity.binding.root.post {
                            activity.checkForDoubleReward(activity.sleepData, true)
                        }
                        activity.hideProgressBar()
                    }

                    Status.ERROR -> {
                        activity.hideProgressBar()
                        // Both dialog buttons take no-op handlers, so the dialog only informs and
                        // triggers no further action.
                        activity.showCustomDialog(
                            title = activity.getString(R.string.error_title),
                            desc = state.errorMessage,
                            iconRes = R.drawable.ic_error,
                            okButtonText = R.string.ok,
                            onClickOk = NoOpActionC,
                            onClickCancel = NoOpActionD,
                        )
                    }

                    else -> {
                        activity.hideProgressBar()
                    }
                }
            }

            ActionState.END_USER_SLEEP_CYCLE_STATE -> {
                when (state.loadingState.second) {
                    Status.PROCESSING -> activity.showProgressBar()
                    Status.COMPLETED -> {
                        // The finish routines are suspend functions, so each is launched in a new
                        // main-thread scope. The progress bar is not hidden on this path.
                        MainScope().launch {
                            activity.finishActivityCoroutine()
                        }
                    }

                    Status.ERROR -> {
                        MainScope().launch {
                            // The failure path uses a separate finish routine from the success
                            // path.
                            activity.finishActivityCoroutineB()
                        }
                    }

                    else -> {
                        activity.hideProgressBar()
                    }
                }
            }

            else -> {
            }
        }
    }
}
