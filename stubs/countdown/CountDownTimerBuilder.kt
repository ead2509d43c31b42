// Stand-in for the countdown helper library behind countdown.* (not served here): a countdown on
// the main looper that, after each interval, reports the time left as hours/minutes/seconds and,
// when none is left, that it finished. Built with
// CountDownTimerBuilder.millisInFuture(ms).countDownInterval(ms).listener(l).build().
package countdown

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class CountDownTimerBuilder private constructor(
    private var millisLeft: Long,
    private val interval: Long,
    private val listener: CountDownListener?
) {
    private val handler = Handler(Looper.getMainLooper())
    private var stopAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = stopAt - SystemClock.uptimeMillis()
            if (left <= interval / 2) {
                running = false
                millisLeft = 0
                listener?.onTimerFinish()
                return
            }
            // rounded to whole intervals, so small delays of the looper don't skip a second
            millisLeft = (left + interval / 2) / interval * interval
            val seconds = millisLeft / 1000
            listener?.onTick(seconds / 3600, seconds / 60 % 60, seconds % 60)
            handler.postAtTime(this, stopAt - millisLeft + interval)
        }
    }

    /** Starts counting down from the time left (again after a cancel). */
    fun start() {
        if (running) return
        if (millisLeft <= 0) {
            listener?.onTimerFinish()
            return
        }
        running = true
        stopAt = SystemClock.uptimeMillis() + millisLeft
        handler.postAtTime(tick, stopAt - millisLeft + interval)
    }

    /** Stops without reporting; the time left is kept. */
    fun cancel() {
        if (running) millisLeft = maxOf(0L, stopAt - SystemClock.uptimeMillis())
        running = false
        handler.removeCallbacks(tick)
    }

    /** Ends the countdown at once and reports that it finished. */
    fun finish() {
        running = false
        handler.removeCallbacks(tick)
        millisLeft = 0
        listener?.onTimerFinish()
    }

    /** Sets the time left; a running countdown goes on from there. */
    fun setMillisLeft(millis: Long) {
        val wasRunning = running
        cancel()
        millisLeft = maxOf(0L, millis)
        if (wasRunning) start()
    }

    class Builder internal constructor(private val millisInFuture: Long) {
        private var interval = 1000L
        private var listener: CountDownListener? = null

        fun countDownInterval(millis: Long): Builder = apply { interval = maxOf(1L, millis) }

        fun listener(listener: CountDownListener): Builder = apply { this.listener = listener }

        fun build(): CountDownTimerBuilder = CountDownTimerBuilder(millisInFuture, interval, listener)
    }

    companion object {
        /** The length of the countdown; the chain ends with build(). */
        fun millisInFuture(millis: Long): Builder = Builder(millis)
    }
}
