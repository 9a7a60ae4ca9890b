/*
 * Plays a video ad through ImaPlayerManager inside a fixed-size FrameLayout and maps its IMA
 * events to a BannerLoader.LoadCallback. load runs on a main-thread coroutine that releases any
 * earlier player and creates and initializes a new manager with listeners bound to this callback.
 * It then builds the container around the manager's player view and requests the ad. The manager,
 * the container and the completion flag are shared by load, the listeners, the lifecycle methods
 * and releasePlayer, and adView stays null until that coroutine has built the container.
 */
package net.lordevan.mobile.ads.ads.banner.loaders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.ads.banner.BannerLoader
import net.lordevan.mobile.ads.ads.ima.ImaPlayerManager
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel

/**
 * Banner 广告加载器 - 视频广告平台
 *
 * 用于播放视频类型的广告内容
 */
internal class VideoBannerLoader(
    private val context: Context,
    private val adModel: EmpowerBannerAdModel
) : BannerLoader {

    override val providerName = "Video"

    /**
     * SupervisorJob keeps one failing load coroutine from cancelling the scope; once destroy
     * cancels the scope, later launches never run their body.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var imaPlayerManager: ImaPlayerManager? = null
    private var playerContainer: FrameLayout? = null
    private var videoCompleted = false

    override fun load(
        container: ViewGroup,
        adUnit: EmpowerAdUnit,
        customParameters: String?,
        callback: BannerLoader.LoadCallback
    ) {
        log("load() adUnit=${adUnit.id}")
        
        scope.launch {
            releasePlayer()
            // Reset on each load so the completion report below can fire once for each new ad.
            videoCompleted = false

            log("load() creating ImaPlayerManager")
            imaPlayerManager = ImaPlayerManager(
                context,
                createAdEventListener(callback),
                createAdErrorListener(callback)
            ).apply {
                initializePlayer()
            }

            // Must come after the manager is created, because the container adopts the manager's
            // playerView.
            createPlayerContainer()
            log("load() loading ad")
            imaPlayerManager?.loadAd(adUnit.id)
        }
    }

    private fun createPlayerContainer() {
        // Sizes are in dp and are scaled by density with truncation; for example 320x50 at density
        // 3 becomes 960x150 px.
        val size = adModel.bannerSizes.firstOrNull() ?: adModel.bannerSize
        val density = context.resources.displayMetrics.density
        val widthPx = (size.width * density).toInt()
        val heightPx = (size.height * density).toInt()

        log("createPlayerContainer() size=${widthPx}x${heightPx}")

        playerContainer = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(widthPx, heightPx)
            clipChildren = true
            clipToPadding = true

            // If the manager has no player view, the container stays empty.
            imaPlayerManager?.playerView?.let { playerView ->
                playerView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                addView(playerView)
            }
        }
    }

    private fun createAdEventListener(callback: BannerLoader.LoadCallback) = AdEvent.AdEventListener { event ->
        log("AdEvent: ${event.type}")
        when (event.type) {
            AdEventType.LOADED -> callback.onLoaded()
            AdEventType.STARTED -> callback.onImpression()
            // A skip or the end of all ads reports completion, once per load.
            AdEventType.SKIPPED, AdEventType.ALL_ADS_COMPLETED -> if (!videoCompleted) {
                videoCompleted = true
                callback.onVideoCompleted()
            }
            AdEventType.CLICKED -> callback.onClicked()
            else -> {}
        }
    }

    private fun createAdErrorListener(callback: BannerLoader.LoadCallback) = AdErrorEvent.AdErrorListener { adErrorEvent ->
        log("AdError: ${adErrorEvent.error.message} (${adErrorEvent.error.errorCode})")
        // The player is not released here; that waits for the next load or for destroy.
        callback.onFailed("${adErrorEvent.error.message} (${adErrorEvent.error.errorCode})")
    }

    private fun log(message: String) {
        DebugManager.printLog("VideoBannerLoader: $message")
    }

    override val adView: View?
        get() = playerContainer

    override fun onResume() {
        log("onResume()")
        imaPlayerManager?.resume()
    }

    override fun onPause() {
        log("onPause()")
        imaPlayerManager?.pause()
    }

    override fun destroy() {
        log("destroy()")
        // Cancelling first stops a load coroutine that has not started yet from building a player
        // after the release.
        scope.cancel()
        releasePlayer()
    }

    private fun releasePlayer() {
        log("releasePlayer()")
        // Detaches the player view from the container before the manager is destroyed.
        playerContainer?.removeAllViews()
        playerContainer = null
        imaPlayerManager?.destroy()
        imaPlayerManager = null
    }
}
