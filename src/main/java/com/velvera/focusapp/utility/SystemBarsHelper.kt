/*
 * Hides or shows a window's status and navigation bars, picking the API by SDK level once, when
 * the object is first used. setFullscreen and showSystemBars pass the window and its decor view to
 * that chosen strategy. API 30 and newer use WindowInsetsController, while older levels set
 * systemUiVisibility flags.
 */
package com.velvera.focusapp.utility

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

object SystemBarsHelper {

    /**
     * The R branch tests equality because S and newer already match the first branch.
     */
    private val systemUi: LegacySystemUi = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> Api31SystemUi()
        Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> Api30SystemUi()
        else -> LegacySystemUi()
    }

    fun setFullscreen(window: Window, fullscreen: Boolean = false) {
        val decor = window.decorView
        systemUi.applyFullscreenFlags(window, decor, fullscreen)
    }

    fun showSystemBars(window: Window) {
        val decor = window.decorView
        systemUi.showSystemBars(window, decor)
    }

    private open class LegacySystemUi {
        open fun applyFullscreenFlags(window: Window, view: View, fullscreen: Boolean) {
            // With fullscreen true the bars hide and come back transiently with sticky immersion;
            // with false the layout also extends under the status bar and plain immersive mode is
            // used.
            view.systemUiVisibility = if (fullscreen) {
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else {
                (View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }

        open fun showSystemBars(window: Window, view: View) {
            // Replacing the whole value clears every hide flag set by applyFullscreenFlags.
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private open class Api30SystemUi : LegacySystemUi() {

        /**
         * Behavior used when fullscreen is false; subclasses may override it.
         */
        protected open val swipeBehavior: Int
            get() = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE

        final override fun applyFullscreenFlags(window: Window, view: View, fullscreen: Boolean) {
            // Lets content draw behind the bars before hide() removes both bar types; if the decor
            // view has no controller, nothing is hidden.
            window.setDecorFitsSystemWindows(false)
            view.windowInsetsController?.apply {
                systemBarsBehavior = if (fullscreen) {
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    swipeBehavior
                }
                hide(WindowInsets.Type.systemBars())
            }
        }

        final override fun showSystemBars(window: Window, view: View) {
            // Restores inset fitting before showing the bars so content is laid out clear of them
            // again.
            window.setDecorFitsSystemWindows(true)
            view.windowInsetsController?.show(WindowInsets.Type.systemBars())
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private class Api31SystemUi : Api30SystemUi() {
        override val swipeBehavior: Int
            get() = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }
}
