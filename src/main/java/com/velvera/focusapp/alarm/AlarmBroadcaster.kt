package com.velvera.focusapp.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velvera.focusapp.utility.RingtonePlayer

/**
 * The wake alarm of a sleep cycle: SleepMusicActivity schedules it for the cycle's end with the
 * action "TRIGGER_ALARM"; when it fires, the alarm sound plays (HomeActivity releases it).
 */
class AlarmBroadcaster : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "TRIGGER_ALARM") {
            RingtonePlayer.play(context.applicationContext)
        }
    }
}
