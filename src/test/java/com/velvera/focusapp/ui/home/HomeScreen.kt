package com.velvera.focusapp.ui.home

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import app.ads.AdStateManager
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.ui.Stand
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app started for a returning user who did [before]: Home, its libraries set up, for [block].
 * Home is closed after, so that it no longer answers the libraries in later tests.
 */
fun <T> onHome(device: String, before: () -> Unit = {}, block: (HomeActivity) -> T): T {
    // Screens that earlier tests left open end, as with the app's process: none answers the ad SDK any more.
    with(InstrumentationRegistry.getInstrumentation()) {
        AdStateManager.getObservers().filterIsInstance<Activity>().forEach {
            callActivityOnPause(it)
            callActivityOnStop(it)
            callActivityOnDestroy(it)
        }
    }
    Stand.online()
    try {
        val home = Stand.returningUser(device, before)
        Stand.until { Controller.isOfferWallReady().takeIf { ready -> ready } }
        return block(home)
    } finally {
        Stand.closeScreens()
    }
}

/** The first fragment of [T] shown anywhere on Home. */
inline fun <reified T : Fragment> HomeActivity.find(): T? = find(supportFragmentManager, T::class.java)

fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = Stand.fragments(fm).filterIsInstance(type).firstOrNull()

/** Taps the positive button of the last alert dialog shown. */
fun tapPositiveButton() {
    shadowOf(Looper.getMainLooper()).idle()
    ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick()
}
