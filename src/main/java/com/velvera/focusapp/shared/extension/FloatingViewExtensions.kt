package com.velvera.focusapp.shared.extension

import android.content.Context
import android.content.Intent
import com.velvera.focusapp.timer.service.FloatingViewService

/** Shows the running timer's floating widget again (the app went to the background). */
fun showFloatingView(context: Context) {
    context.startService(Intent(context, FloatingViewService::class.java).setAction("show_widget"))
}
