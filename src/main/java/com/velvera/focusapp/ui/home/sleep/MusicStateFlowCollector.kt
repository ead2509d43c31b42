/*
 * Mirrors each non-null music state from the controller's flow onto the play button, the volume
 * seek bar and the wave animation.
 */
package com.velvera.focusapp.ui.home.sleep

import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.music.model.MusicStateModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SleepMusicActivity.collectMusicStates() {
    Controller.musicStateFlow().collectLatest { model: MusicStateModel? ->
        model?.let {
            hideProgressBar()
            binding.btnMusicState.setSelected(it.isMusicPlaying)
            // The max is set first because the seek bar clamps progress to it: with an old max of
            // 10, a volume of 12 would show as 10.
            binding.seekBarVolume.setMax(it.maxVolume)
            binding.seekBarVolume.setProgress(it.currentVolume)
            if (it.isMusicPlaying) {
                binding.ivMusicWaves.playAnimation()
            } else {
                binding.ivMusicWaves.pauseAnimation()
            }
        }
    }
}
