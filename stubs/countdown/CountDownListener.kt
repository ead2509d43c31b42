// Stand-in for the countdown helper library behind countdown.* (not served here): what a
// CountDownTimerBuilder tells while it runs.
package countdown

interface CountDownListener {
    /** Time still left, split into hours, minutes and seconds. */
    fun onTick(h: Long, m: Long, s: Long)

    fun onTimerFinish()
}
