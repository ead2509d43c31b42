package com.velvera.focusapp.ui.home.sleep

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import observer.VolumeContentObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VolumeObserverTest {
    @Test
    fun reportsTheMusicVolumeOnlyWhenItChanged() {
        val context: Context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        val seen = mutableListOf<Int>()
        val observer = VolumeContentObserver(Handler(Looper.getMainLooper()), context) { seen += it }
        observer.onChange(false)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        observer.onChange(false)
        observer.onChange(false)
        assertEquals(listOf(5), seen)
    }
}
