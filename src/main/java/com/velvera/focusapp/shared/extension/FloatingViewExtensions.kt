package com.velvera.focusapp.shared.extension

import android.content.Context
import android.content.Intent
import com.velvera.focusapp.timer.service.FloatingViewService

/** Asks the floating timer service to show its widget over other apps. */
fun showFloatingView(context: Context) {
    context.startServiceWithIntent(Intent(context, FloatingViewService::class.java).setAction("show_widget"))
}
