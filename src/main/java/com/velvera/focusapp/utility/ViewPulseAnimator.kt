/*
 * Runs a timed pulse on a view and reports its stages through an integer callback. startPulse
 * animates the scale to 1 over 200 ms. When that ends, the listener waits 300 ms and reports 1,
 * then waits 3.5 s for variant 0 or 5.5 s otherwise and reports 2. After 300 ms more it shrinks
 * the view to scale 0 over 200 ms, and the shrink listener then reports 3. Cancelling the first
 * animation reports 3 at once.
 */
package com.velvera.focusapp.utility

import android.animation.Animator
import android.view.View

object ViewPulseAnimator {
    /**
     * A null view skips the whole chain, so no callback fires. The listener gets 300 as its delay
     * unit, while this animation runs for 300 - 100 = 200 ms.
     */
    fun startPulse(view: View?, variant: Int, callBack: (type:Int)->Unit){
        view?.animate()
            ?.scaleY(1.0f)
            ?.scaleX(1.0f)
            ?.setListener(
                PulseAnimationListener(
                    view,
                    300,
                    callBack, variant
                )
            )
            ?.setDuration(300 - 100)
            ?.start()
    }
    class PulseAnimationListener(
        private val view: View,
        private val duration: Long,
        private val callBack: (type:Int)->Unit,
        private val variant: Int
    ) :
        Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            // Nothing
        }

        /**
         * Animator also calls onAnimationEnd after onAnimationCancel, so this flag stops a
         * cancelled pulse from going on to its stages.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (cancelled) return
            view.postDelayed(
                { runStageOne(callBack, view, variant, duration) },
                duration
            )
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
            callBack(3)
        }

        override fun onAnimationRepeat(animator: Animator) {
            // Nothing
        }

        companion object {
            private fun runStageOne(
                callBack: (type: Int) -> Unit,
                view: View,
                variant: Int,
                duration: Long
            ) {
                callBack(1)
                // The wait is posted to the view's message queue, and its length depends only on
                // whether variant is 0.
                view.postDelayed(
                    { runStageTwo(callBack, view, duration) },
                    if (variant == 0) 3500 else 5500
                )
            }

            private fun runStageTwo(
                callBack: (type: Int) -> Unit,
                view: View,
                duration: Long
            ) {
                callBack(2)
                view.postDelayed(
                    { shrinkView(view, duration, callBack) },
                    duration
                )
            }

            private fun shrinkView(
                view: View,
                duration: Long,
                callBack: (type: Int) -> Unit
            ) {
                view.animate()
                    .scaleY(0f)
                    .scaleX(0f)
                    .setListener(ShrinkAnimationListener(callBack))
                    .setDuration(duration - 100)
                    .start()
            }
        }

        class ShrinkAnimationListener(private val callBack: (type: Int) -> Unit) :
            Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Nothing
            }

            override fun onAnimationEnd(animation: Animator) {
               callBack(3)
            }

            override fun onAnimationCancel(animation: Animator) {
                callBack(3)
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Nothing
            }
        }
    }
}
