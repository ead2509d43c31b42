package com.velvera.focusapp.ui.home.sleep

/**
 * What a report of the music timer on Controller.appEntryPointStateFlow tells: the timer ran out
 * (the music service reports it), or it has a new time left (no part of the app reports one: the
 * screen's timer sheet sends its own update).
 */
const val SOURCE_COMPLETE = "complete"
const val SOURCE_LEFT_TIME = "left_time"

/** The music timer at one moment: the time it has left and, for a report, what it tells. */
data class TimerState(val millisUntilFinished: Long, val timerEvent: TimerEvent = TimerEvent(""))

data class TimerEvent(val source: String)
