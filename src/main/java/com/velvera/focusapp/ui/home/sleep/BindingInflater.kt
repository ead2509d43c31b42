/*
 * Acts as a function that inflates the sleep music screen's view binding from a LayoutInflater.
 */
package com.velvera.focusapp.ui.home.sleep

import android.view.LayoutInflater
import com.velvera.focusapp.databinding.ActivitySleepMusicBinding

internal object BindingInflater : (LayoutInflater) -> ActivitySleepMusicBinding {
    override fun invoke(inflater: LayoutInflater) = ActivitySleepMusicBinding.inflate(inflater)
}
