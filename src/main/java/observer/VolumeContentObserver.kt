package observer

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

/**
 * Watches the system settings (SleepMusicActivity registers it on Settings.System.CONTENT_URI)
 * and reports the music stream's volume each time it changes, on the seek bar's scale (the
 * stream's volume index, 0 up to its maximum).
 */
class VolumeContentObserver(
    handler: Handler,
    context: Context,
    private val onVolumeChanged: (Int) -> Unit,
) : ContentObserver(handler) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume != lastVolume) {
            lastVolume = volume
            onVolumeChanged(volume)
        }
    }
}
