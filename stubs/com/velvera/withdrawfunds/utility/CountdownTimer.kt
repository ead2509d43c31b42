// Stand-in for the withdraw-funds library's countdown (the maker's separate library; not served):
// ticks every interval with the time left split into hours, minutes and seconds; can pause and
// resume with the time left kept.
package com.velvera.withdrawfunds.utility

import android.os.CountDownTimer

class CountdownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long,
    private val listener: TickListener
) {
    interface TickListener {
        fun onTimerTick(hours: Long, minutes: Long, seconds: Long)
        fun onTimerFinish()
    }

    private var timer: CountDownTimer? = null
    private var millisLeft = millisInFuture
    private var running = false

    fun start() {
        millisLeft = millisInFuture
        run()
    }

    fun pause() {
        if (!running) return
        timer?.cancel()
        timer = null
        running = false
    }

    fun resume() {
        if (running || timer != null || millisLeft <= 0 || millisLeft == millisInFuture) return
        run()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        running = false
    }

    private fun run() {
        timer?.cancel()
        running = true
        timer = object : CountDownTimer(millisLeft, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                val totalSeconds = millisUntilFinished / 1000
                listener.onTimerTick(totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60)
            }

            override fun onFinish() {
                millisLeft = 0
                running = false
                timer = null
                listener.onTimerFinish()
            }
        }.start()
    }
}
