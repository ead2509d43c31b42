/*
 * Loops the device's default alarm sound through one reused MediaPlayer. The first play creates
 * the player and raises the music stream to its maximum volume. Every play resets the player,
 * loads the alarm URI and prepares it asynchronously, and playback starts in the prepared
 * callback. stop halts the sound but keeps the player. release frees it and clears the reference,
 * so the next play creates a new player and raises the volume again.
 */
package com.velvera.focusapp.utility

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri

object RingtonePlayer  {
    /**
     * The default alarm URI is looked up once, when the object is initialized.
     */
    private val ringtoneUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    // Initialize MediaPlayer and its properties
    private var mediaPlayer: MediaPlayer? = null

    private var audioManager: AudioManager? = null
    private fun configureVolume(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The value read is the stream's maximum, so the music stream is set to full volume;
        // FLAG_PLAY_SOUND plays the system's volume-change sound.
        val previousVolume =
            audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * This starts the mediaPlayer field rather than the callback's argument; both refer to the
     * same player here.
     */
    private fun startPlayback(player: MediaPlayer) {
        mediaPlayer?.start()
    }

    fun play(context: Context) {
        if (mediaPlayer == null){
            mediaPlayer = MediaPlayer()
            mediaPlayer?.isLooping = true
            configureVolume(context)
        }

        // reset returns the player to the idle state, which lets setDataSource run again on later
        // plays, including after stop.
        mediaPlayer?.reset()
        mediaPlayer?.isLooping = true
        mediaPlayer?.setDataSource(context, ringtoneUri)
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener(::startPlayback)
    }

    fun release(){
        if (mediaPlayer != null){
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun stop(){
        mediaPlayer?.stop()
    }
}
