package com.velvera.focusapp.shared.base

/**
 * run() has no effect; calling it never touches the activity or ads.
 */
internal class LoadAutoAdsPlaceholderCoroutine {

    fun run() {
        // Intentionally does nothing.
    }
}
