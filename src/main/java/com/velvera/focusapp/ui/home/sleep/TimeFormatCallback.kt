/*
 * Adapts a four-part time callback to a (Boolean, Long) callback, always passing true with the
 * millisecond value.
 */
package com.velvera.focusapp.ui.home.sleep

class TimeFormatCallback(
    private val callback: (Boolean, Long) -> Unit,
) : (Long, Long, Long, Long) -> Unit {
    override fun invoke(
        hour: Long,
        minute: Long,
        second: Long,
        millis: Long,
    ) {
        // The formatted parts are computed but not used.
        val hourStr = String.format("%02d", hour)
        // %02d pads to two digits, so 5 becomes "05" and 12 stays "12".
        val minuteStr = String.format("%02d", minute)
        val secondStr = String.format("%02d", second)
        callback(true, millis)
    }
}
