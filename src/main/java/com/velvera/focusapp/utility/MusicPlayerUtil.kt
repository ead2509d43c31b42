/*
 * Wraps one shared ExoPlayer that plays media by URL through a disk cache. initialize must run
 * first: it builds an HTTP source with a user agent, layers a cache factory over simpleCache, and
 * creates the player with playerListener attached and repeat-all on. play then builds a
 * progressive source from the same cache factory, so bytes already cached are read from disk
 * instead of the network. playerListener turns player state changes into calls on the single
 * listener passed to initialize. stop pauses, stops and rewinds the player, and release does the
 * same before freeing it.
 */
package com.velvera.focusapp.utility

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.velvera.focusapp.controller.Controller

@SuppressLint("StaticFieldLeak")
@OptIn(UnstableApi::class)
object MusicPlayerUtil {
    // Provides methods for progressive media playback.
    private lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    /**
     * These lateinit factories are set only in initialize; createMediaSource throws if they are
     * read before it.
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private lateinit var dataSourceFactory: DefaultDataSource.Factory
    /**
     * Read-only view of mPlayer; it stays null until initialize runs.
     */
    val player: ExoPlayer?
        get() = this.mPlayer

    private var mPlayer: ExoPlayer? = null

    // Saves loaded segments from video stream
    private val simpleCache: SimpleCache

    // Create a media source
    private fun createMediaSource(videoUrl: String): MediaSource {

        // The item gets an explicit MIME type and is read through cacheDataSourceFactory, which
        // initialize must already have set.
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(videoUrl))
            .setMimeType("application/mp4")
            .build()

        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)
    }

    /**
     * Only initialize can set this, and each call replaces the previous listener.
     */
    var listener: MusicPlayerListener?= null
        get() = field
        private set

    /**
     * Maps buffering, ready and ended states to the listener's callbacks; the idle state is
     * ignored.
     */
    private val playerListener: Player.Listener = object: Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState){
                ExoPlayer.STATE_IDLE -> {
                    // Player Idle
                }
                ExoPlayer.STATE_BUFFERING ->{
                    // Buffering
                    listener?.onBuffering()
                }
                ExoPlayer.STATE_READY ->{
                    // Ready to play
                    listener?.onMusicReady()
                }
                // The listener hears of the end first, then the player seeks to 0 so the next
                // start plays from the beginning.
                ExoPlayer.STATE_ENDED -> {
                    // Rewind to the start
                    listener?.onMusicEnd()

                    player?.apply {
                        seekTo(0)
                    }
                }
            }
        }
    }

    /**
     * The steps run in order because each factory feeds the next one. FLAG_IGNORE_CACHE_ON_ERROR
     * makes a cache read error fall through to the HTTP source instead of failing playback.
     */
    fun initialize(context: Context, listener: MusicPlayerListener?) {
        this.listener = listener

        // The user agent combines the given app name with the platform and library details.
        val userAgent = Util.getUserAgent(context, "com.velvera.focusapp")

        // Setup HttpDataSource Factory instance
        httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)

        // Default data source factory instance
        dataSourceFactory = DefaultDataSource
            .Factory(context, httpDataSourceFactory)

        // Create a cache data source factory
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // Now create exo player instance
        mPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setRenderersFactory(
                DefaultRenderersFactory(context)
                    .setEnableDecoderFallback(true)
            ).build()
            .apply {
                // Without this listener, state changes would never reach the listener.
                addListener(playerListener)
                // Repeat-all makes the loaded media loop.
                repeatMode = Player.REPEAT_MODE_ALL
            }

    }

    /**
     * Does nothing before initialize. Otherwise it stops and rewinds through stop, then frees the
     * player's resources.
     */
    fun release() {
        if (mPlayer != null) {
            stop()

            mPlayer?.release()
        }
    }

    /**
     * Before initialize, mPlayer is null. The safe call then skips setMediaSource, and
     * createMediaSource is never evaluated.
     */
    fun play(sourceUrl: String, playWhenReady: Boolean) {
        // setMediaSource replaces any media already loaded. prepare starts loading, and playback
        // begins on reaching READY only when playWhenReady is true.
        mPlayer?.setMediaSource(createMediaSource(sourceUrl))
        mPlayer?.playWhenReady = playWhenReady
        mPlayer?.prepare()
    }

    fun stop() {
        // Pause runs only while audio is playing. Stop and seekTo(0) always run, so the position
        // resets to the start.
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
        }

        mPlayer?.stop()
        mPlayer?.seekTo(0)
    }

    /**
     * The empty default bodies let an implementer override only the callbacks it needs.
     */
    interface MusicPlayerListener{
        fun onBuffering(){}
        fun onMusicReady(){}
        fun onMusicEnd(){}
    }

    /**
     * simpleCache is fetched once, when the object is first accessed, so it exists before
     * initialize builds the cache factory.
     */
    init {
        simpleCache = Controller.getSimpleCache()
    }
}
