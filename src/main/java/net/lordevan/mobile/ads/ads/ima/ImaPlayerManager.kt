package net.lordevan.mobile.ads.ads.ima

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.core.DebugManager

/**
 * Plays a VAST ad tag in a media3 [PlayerView] through the ExoPlayer IMA extension.
 *
 * Usage: create, [initializePlayer], add [playerView] to the layout, [loadAd]; [resume]/[pause]
 * with the host, [destroy] at the end. Events and errors reach the given IMA listeners.
 *
 * @param context Context of the host.
 * @param adEventListener Receives the IMA ad events (LOADED, STARTED, CLICKED, ...).
 * @param adErrorListener Receives the IMA ad errors.
 */
class ImaPlayerManager(
    context: Context,
    private val adEventListener: AdEvent.AdEventListener,
    private val adErrorListener: AdErrorEvent.AdErrorListener
) {
    private val appContext = context.applicationContext
    private val viewContext = context

    private var player: ExoPlayer? = null
    private var adsLoader: ImaAdsLoader? = null

    /**
     * The view that shows the ad; null before [initializePlayer] and after [destroy].
     */
    var playerView: PlayerView? = null
        private set

    /**
     * Creates the player, its view and the IMA ads loader. A second call does nothing.
     */
    fun initializePlayer() {
        if (player != null) return
        log("initializePlayer()")
        try {
            val exoPlayer = ExoPlayer.Builder(appContext).build().apply {
                volume = 0f
            }
            player = exoPlayer
            playerView = PlayerView(viewContext).apply {
                useController = false
                player = exoPlayer
            }
            adsLoader = ImaAdsLoader.Builder(appContext)
                .setAdEventListener(adEventListener)
                .setAdErrorListener(adErrorListener)
                .build()
                .also { it.setPlayer(exoPlayer) }
        } catch (e: Throwable) {
            log("initializePlayer() failed: ${e.message}", LogLevel.ERROR)
        }
    }

    /**
     * Requests the ads of [adTagUrl]; the result arrives through the listeners.
     */
    fun loadAd(adTagUrl: String) {
        log("loadAd() $adTagUrl")
        val loader = adsLoader
        val view = playerView
        if (loader == null || view == null) {
            log("loadAd() skipped: player not initialized", LogLevel.WARNING)
            return
        }
        loader.requestAds(DataSpec(Uri.parse(adTagUrl)), adTagUrl, view)
        // The ad plays alone: the item has no content of its own. The same ads id reuses the request.
        val adsConfiguration = MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUrl)).setAdsId(adTagUrl).build()
        player?.setMediaSource(DefaultMediaSourceFactory(appContext).setLocalAdInsertionComponents({ loader }, view)
            .createMediaSource(MediaItem.Builder().setUri(Uri.EMPTY).setAdsConfiguration(adsConfiguration).build()))
        player?.prepare()
        player?.playWhenReady = true
    }

    fun resume() {
        player?.playWhenReady = true
        playerView?.onResume()
    }

    fun pause() {
        player?.playWhenReady = false
        playerView?.onPause()
    }

    /**
     * Releases the loader, the player and the view; the manager cannot be used afterwards.
     */
    fun destroy() {
        log("destroy()")
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
        playerView?.player = null
        (playerView?.parent as? android.view.ViewGroup)?.removeView(playerView)
        playerView = null
        player?.release()
        player = null
    }

    private fun log(message: String, level: LogLevel = LogLevel.DEFAULT) {
        DebugManager.printLog("ImaPlayerManager: $message", level)
    }
}
