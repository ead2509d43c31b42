package com.velvera.focusapp.shared.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.utility.AppUtils

// The helpers that reach the app's own screens and services.

fun View.applyClickEffect() = AppUtils.addPressEffect(this)

fun Activity.restartApp() = AppUtils.restartApp(this)

fun Activity.relaunchApp() = AppUtils.restartApp(this)

fun Activity.forceRestart() = AppUtils.restartApp(this)

/** An ad is playing when the screen in front is not one of the app's own. */
fun Activity.isAdPlaying(): Boolean {
    val front = Controller.foregroundActivity ?: return false
    return front !== this && !front.javaClass.name.startsWith("com.velvera.")
}

/** Opens the home screen from anywhere, a service included. */
fun Context.goToHome() {
    startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
}
