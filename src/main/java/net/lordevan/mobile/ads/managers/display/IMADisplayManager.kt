/*
 * Plays a content URL through ExoPlayer and, when the first parsed IMA model passes its category
 * and session checks, wraps that content in an AdsMediaSource so the VAST ad is inserted by an
 * ImaAdsLoader. initializePlayer must run first: it creates the player and binds it to the view.
 * requestAds then either prepares plain content or builds the loader, whose loaded listener
 * registers an ad event listener that sets isAdDisplayed and isAdCompleted and reports status.
 * onPause stores the position and releases everything. onResume rebuilds the player and uses those
 * flags to resume content at the saved position, restart content, or request ads again.
 */
package net.lordevan.mobile.ads.managers.display

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.DFPIMAModel

/**
 * IMA video manager
 */
class IMADisplayManager : AdDisplayManager(), Player.EventListener {
    /**
     * Null before initializePlayer and after releasePlayer; most uses go through safe calls, so
     * they do nothing while it is null.
     */
    var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Set only by checkAdsForIMA and never reset, so a model found earlier stays when a later scan
     * finds none.
     */
    internal var imaModel: DFPIMAModel? = null
    var adsLoader: ImaAdsLoader? = null
    /**
     * Set true on the ad STARTED event and false on COMPLETED or SKIPPED by the ad event listener.
     */
    internal var isAdDisplayed: Boolean = false
    /**
     * Assigned by requestAds, continueWithContent and continueWithContentFromDuration before
     * buildMediaSource reads it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Internal so the ad event listener can start playback on the LOADED event.
     */
    internal var autoPlay : Boolean = false
    private var contentURL = ""
    /**
     * Makes buildMediaSource treat URIs of uninferable type as HLS instead of progressive.
     */
    private var isHLSFromOtherSource = false
    private var isPaused: Boolean = false
    internal var isAdCompleted: Boolean = false
    /**
     * Playback position in milliseconds captured by onPause and used by onResume once the ad has
     * completed.
     */
    private var currentPos: Long = 0
    /**
     * Defaults to the single entry "*"; read only by onResume when it requests ads again.
     */
    private var adCategories = arrayListOf("*")

    /**
     * Iterates to find suitable video
     */
    internal fun checkAdsForIMA() {
        // Takes the first DFPIMAModel in parsed order and stops scanning.
        for (ad in EMAManager.getInstance().parsedAds) {
            if (ad is DFPIMAModel) {
                imaModel = ad
                break
            }
        }
    }

    /**
     * Initializes the player
     * @param playerView : player view
     * @param contentURL : content url
     */
    @JvmOverloads
    fun initializePlayer(
        playerView: PlayerView,
        contentURL: String,
        isHLSFromOtherSource: Boolean = false,
        autoPlay: Boolean = true
    ) {
        this.contentURL = contentURL
        this.isHLSFromOtherSource = isHLSFromOtherSource
        this.autoPlay = autoPlay
        this.playerView = playerView
        // Needs the activity in EMASettings, or the non-null assertion throws; each call builds a
        // new player, which onResume relies on after releasePlayer.
        player = SimpleExoPlayer.Builder(EMASettings.getInstance().activity!!).build()
        playerView.player = player
        player?.addListener(this)
    }

    /**
     * Requests ads for IMA video
     * @param adCategories ad categories
     */
    fun requestAds(adCategories: ArrayList<String>) {
        // Checks run in order (model and VAST present, category constraints, session
        // availability); the first failure logs and falls back to content only.
        checkAdsForIMA()
        if (imaModel == null || imaModel!!.currentVast == null) {
            DebugManager.printLog("No available video ad continue with content.")
            continueWithContent()
        } else if (!imaModel!!.currentVast!!.adConstraints.isAvailableForCategoryGroup(
                adCategories
            )
        ) {
            DebugManager.printLog("IMA not available for $adCategories")
            continueWithContent()
        } else if (!AdSessionsManager.getInstance()
                .checkAvailabilityForCurrentSessionIn(imaModel!!.currentVast!!.adConstraints.sessionIds)
        ) {
            DebugManager.printLog("IMA not available for current session")
            continueWithContent()
        } else {
            // Reported before the loader is created, so the listener sees INITIALIZING even if
            // loading later fails.
            listener?.imaAdStatusChanged(AdStatus.INITIALIZING)
            adsLoader = ImaAdsLoader(
                EMASettings.getInstance().activity!!,
                Uri.parse(imaModel!!.currentVast!!.vast)
            )
            // The IMA extension needs the player set on the loader before the player is prepared
            // with the ads media source.
            adsLoader!!.setPlayer(player)
            // On an ad error the loader is released and, with autoPlay, playback is started so the
            // content still plays; FAILED is reported in every case.
            adsLoader!!.adsLoader.addAdErrorListener { adErrorEvent ->
                DebugManager.printLog(adErrorEvent.error.message.toString(), LogLevel.ERROR)
                if (adsLoader != null) {
                    adsLoader!!.release()
                    if (autoPlay) {
                        player?.playWhenReady = true
                    }
                }
                listener?.imaAdStatusChanged(AdStatus.FAILED)
            }
            // The ad event listener that drives the flags is attached only once the ads manager
            // has loaded.
            adsLoader!!.adsLoader.addAdsLoadedListener(RequestAdsLoadedListener(this))
            dataSourceFactory = DefaultDataSourceFactory(
                EMASettings.getInstance().activity!!,
                Util.getUserAgent(EMASettings.getInstance().activity!!, "")
            )
            val contentUri = Uri.parse(contentURL)
            val mediaSource = buildMediaSource(contentUri, "")
            // playWhenReady is not set here; with autoPlay, playback starts on the LOADED ad
            // event.
            val adsMediaSource =
                AdsMediaSource(mediaSource, dataSourceFactory, adsLoader, playerView)
            player?.prepare(adsMediaSource)
        }
    }

    /**
     * Continues the playback with the content
     * without playing an ad
     */
    private fun continueWithContent() {
        // The user agent is built with an empty application name.
        dataSourceFactory = DefaultDataSourceFactory(
            EMASettings.getInstance().activity!!,
            Util.getUserAgent(EMASettings.getInstance().activity!!, "")
        )
        val contentUri = Uri.parse(contentURL)
        val mediaSource = buildMediaSource(contentUri, "")
        // Set before prepare so playback begins as soon as the source is ready.
        if (autoPlay) {
            player?.playWhenReady = true
        }
        player?.prepare(mediaSource)
    }


    /**
     * Continues the playback with the content
     * from the given position
     */
    fun continueWithContentFromDuration(duration: Long) {
        // Skips work when the player has been released.
        if (player == null) return
        dataSourceFactory = DefaultDataSourceFactory(
            EMASettings.getInstance().activity!!,
            Util.getUserAgent(EMASettings.getInstance().activity!!, "")
        )
        val contentUri = Uri.parse(contentURL)
        val mediaSource = buildMediaSource(contentUri, "")
        if (autoPlay) {
            player?.playWhenReady = true
        }
        player?.prepare(mediaSource)
        // Seeks after prepare; for example a saved position of 42000 resumes the content 42
        // seconds in.
        player!!.seekTo(duration)
    }

    /**
     * States changed in player
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The screen stays on only while playback is wanted and the state is buffering or ready;
        // for example STATE_READY while paused, or STATE_ENDED, turns it off.
        playerView?.keepScreenOn =
            !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) && playWhenReady
    }

    /**
     * Builds media source with given video uri
     * @param uri : video url
     * @param overrideExtension : extension of the video
     * @return media source of the video
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        // With an empty override extension the type comes from the URI path, for example ".m3u8"
        // gives HLS and ".mpd" gives DASH; a plain ".mp4" gives TYPE_OTHER and so progressive
        // playback unless isHLSFromOtherSource is set.
        val  mediaSource: MediaSource = when (val type = Util.inferContentType(uri, overrideExtension)) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> if (isHLSFromOtherSource) HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri) else ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
        return mediaSource
    }

    /**
     * Checks if the ad is currently been played
     * @return true if ad playing, false if not
     */
    fun isAdShown(): Boolean {
        return isAdDisplayed
    }

    /**
     * Checks if the ad is completed and now main content is played
     * @return true if completed, false if not
     */
    fun isAdCompleted(): Boolean {
        return isAdCompleted
    }

    /**
     * onResume state of the activity
     */
    fun onResume() {
        // Acts only after onPause released the player; a resume without an earlier pause does
        // nothing.
        if (isPaused) {
            isPaused = false
            // Needs the view from an earlier initializePlayer, or the non-null assertion throws.
            initializePlayer(playerView!!, contentURL, isHLSFromOtherSource, autoPlay)
            // Completed ad: content resumes at the saved position. Paused mid-ad: content restarts
            // from the beginning without the ad. No ad started yet: ads are requested again with
            // the stored categories.
            if (isAdCompleted) {
                continueWithContentFromDuration(currentPos)
            } else if (!isAdCompleted) {
                if (isAdDisplayed) {
                    continueWithContent()
                } else {
                    requestAds(adCategories)
                }
            }
        }
    }


    /**
     * onPause state of the activity.
     * This method will release the current player.
     */
    fun onPause() {
        if (player != null) {
            // Nothing changes when no player exists, so a second onPause keeps the first saved
            // position.
            isPaused = true
            // Read before releasePlayer, which nulls the player.
            currentPos = player!!.currentPosition
            releasePlayer()
        }
    }


    /**
     * onDestroy state of the activity.
     * This method will release the current player.
     */
    fun onDestroy() {
        // isPaused is not set here, so a later onResume does not rebuild the player.
        releasePlayer()
    }

    /**
     * Sets the ad categories
     * @param adCategories category array list
     */
    fun setAdCategories(adCategories: ArrayList<String>) {
        // Used only when onResume requests ads again.
        this.adCategories = adCategories
    }

    /**
     * Releases the current player.
     */
    fun releasePlayer() {
        // Releases the loader first, detaches the player from the loader and view, then releases
        // the player and clears the field.
        adsLoader?.release()
        adsLoader?.setPlayer(null)
        playerView?.player = null
        player?.release()
        player = null
    }
}
