package net.lordevan.mobile.ads.ads.banner

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel
import net.lordevan.mobile.ads.util.AdStatus

/**
 * Core banner ad lifecycle manager.
 *
 * Delegates to a [BannerLoader] created by [BannerLoaderFactory]. Handles:
 * - Ad loading via the appropriate loader
 * - Ad lifecycle and status management
 *
 * @param bannerContainer The view group where the banner will be placed.
 * @property bannerModel The banner ad model used to report clicks and views.
 * @property empowerAdUnit The ad unit to load.
 * @property listener Optional callback for status changes.
 */
class BannerAdManager(
    bannerContainer: ViewGroup,
    private val bannerModel: EmpowerBannerAdModel,
    val empowerAdUnit: EmpowerAdUnit,
    private var listener: BannerStatusCallback? = null,
    private val zoneId: String = "",
) {
    var customParameters: String? = null

    private var loader: BannerLoader? = null
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; the scope lives until
     * destroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Current ad status.
     */
    var status: AdStatus = AdStatus.UNDEFINED
        private set

    private var bannerContainer: ViewGroup? = bannerContainer

    /**
     * Loads the ad. Creates the appropriate loader and starts the load flow.
     */
    fun loadBannerAd() {
        log("loadBannerAd() called, currentStatus=$status")

        val container = bannerContainer ?: run {
            log("loadBannerAd() aborted: container is null")
            return
        }

        if (EMASettings.isAdsDisabled) {
            log("loadBannerAd() aborted: ads disabled")
            return
        }

        // Only a pending load blocks a new call; from any other status a new loader is created and
        // replaces the current one.
        if (status == AdStatus.INITIALIZING) {
            log("loadBannerAd() aborted: already initializing")
            return
        }
        // Set before the factory call so an unsupported unit ends in FAILED rather than
        // INITIALIZING, which lets a later call try again.
        updateStatus(AdStatus.INITIALIZING)

        log("creating loader via BannerLoaderFactory")
        loader = BannerLoaderFactory.create(container.context, bannerModel, empowerAdUnit, zoneId)
        val currentLoader = loader ?: run {
            log("unsupported ad unit: ${empowerAdUnit.id}")
            updateStatus(AdStatus.FAILED)
            return
        }

        log("loader created: ${currentLoader.providerName}, starting load()")
        currentLoader.load(container, empowerAdUnit, customParameters, LoadHandler())
    }

    /**
     * Refreshes the banner ad if the loader supports it.
     *
     * @return true if the refresh was accepted, false if not supported or rejected by the loader.
     */
    fun refresh(): Boolean {
        log("refresh() called")
        val refreshable = loader as? RefreshableBannerLoader ?: run {
            log("refresh() failed: loader does not support refresh")
            return false
        }

        log("refresh() using RefreshableBannerLoader")
        // Status becomes INITIALIZING before the loader decides; a false return does not change it
        // back.
        updateStatus(AdStatus.INITIALIZING)
        return refreshable.refresh(LoadHandler())
    }

    /**
     * Appends the ad view to the container.
     * For non-refreshable loaders, adds the loader's adView directly.
     * For refreshable loaders, attaches to the container via [RefreshableBannerLoader.attachToContainer].
     */
    fun appendAdView() {
        log("appendAdView() called")
        val container = bannerContainer ?: run {
            log("appendAdView() aborted: container is null")
            return
        }

        scope.launch(Dispatchers.Main) {
            log("appendAdView() setting container visible")
            container.visibility = View.VISIBLE

            // Read inside the coroutine, so this is the loader at run time, not when appendAdView
            // was called.
            val currentLoader = loader
            if (currentLoader == null) {
                log("appendAdView() loader is null")
                return@launch
            }

            if (currentLoader is RefreshableBannerLoader) {
                log("appendAdView() attaching RefreshableBannerLoader to container")
                currentLoader.attachToContainer(container)
            } else {
                log("appendAdView() adding ${currentLoader.providerName} adView to container")
                // Clearing first means a repeated call re-adds the same view instead of stacking
                // views or adding a child that already has this parent.
                container.removeAllViews()
                val adView = currentLoader.adView
                if (adView != null) {
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                    adView.layoutParams = params

                    val containerLayoutParams = container.layoutParams
                    if (containerLayoutParams != null) {
                        // Lets the container shrink or grow to the ad's height instead of a fixed
                        // size.
                        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        container.layoutParams = containerLayoutParams
                    }
                    container.addView(adView)
                    log("appendAdView() adView added successfully")
                } else {
                    log("appendAdView() adView is null")
                }
            }

            log("appendAdView() calling onResume()")
            // Runs in both branches, even when no ad view was added.
            currentLoader.onResume()
        }
    }

    /**
     * Resumes the ad. Should be called when the host lifecycle resumes.
     */
    fun adResumed(): Job = scope.launch {
        log("adResumed()")
        loader?.onResume()
    }

    /**
     * Pauses the ad. Should be called when the host lifecycle pauses.
     */
    fun adPaused(): Job = scope.launch {
        log("adPaused()")
        loader?.onPause()
    }

    /**
     * Destroys the ad and releases all resources.
     */
    fun destroy() {
        log("destroy() called")
        // Detach adView before destroying the loader
        val adView = loader?.adView
        val adViewParent = adView?.parent
        val container = bannerContainer

        loader?.onPause()
        // Cancelling here stops any pending appendAdView, adResumed or adPaused coroutine from
        // touching the loader after it is destroyed.
        scope.cancel()

        // Only removes the ad view if it is still a direct child of this container; a view the
        // loader moved elsewhere is left in place.
        if (adView != null && adViewParent == container && container != null) {
            (adViewParent as? ViewGroup)?.removeView(adView)
        }

        loader?.destroy()
        // Nulling these makes later loadBannerAd and appendAdView calls return early.
        loader = null
        bannerContainer = null
        listener = null
        log("destroy() complete")
    }

    /**
     * Updates the ad status and notifies the listener unless the app is in the background.
     */
    fun updateStatus(newStatus: AdStatus) {
        log("updateStatus: $status -> $newStatus")
        status = newStatus
        // The new status is stored even in the background, but this notification is dropped, not
        // queued.
        if (SdkContext.isAppInBackground) {
            log("listener notification deferred: app in background")
            return
        }
        listener?.onStatusChanged(this)
    }

    /**
     * Checks whether an ad is already loaded in the SDK's internal cache.
     * Only [RefreshableBannerLoader] implementations support internal caching;
     * other loaders return false.
     */
    fun isAdLoadedInCache(): Boolean {
        // A null or non-refreshable loader counts as not cached.
        val refreshable = loader as? RefreshableBannerLoader ?: return false
        return refreshable.isLoadedInCache()
    }

    /**
     * Recovers from a missed status callback by detecting that an ad is loaded
     * in the SDK cache while our state machine is still in a non-ready state.
     */
    fun recoverFromMissedCallback() {
        // Skipped when already READY, so the listener is not told twice.
        if (isAdLoadedInCache() && status != AdStatus.READY) {
            log("recoverFromMissedCallback() recovering from status=$status to READY")
            updateStatus(AdStatus.READY)
        }
    }

    private fun log(message: String) {
        DebugManager.printLog("BannerAdManager[${empowerAdUnit.id}]: $message")
    }

    private inner class LoadHandler : BannerLoader.LoadCallback {
        override fun onLoaded() {
            log("LoadHandler.onLoaded()")
            updateStatus(AdStatus.READY)
        }

        override fun onFailed(error: String) {
            log("LoadHandler.onFailed: ${empowerAdUnit.id}, $error")
            updateStatus(AdStatus.FAILED)
        }

        override fun onClicked() {
            log("LoadHandler.onClicked()")
            updateStatus(AdStatus.WILL_LEAVE)
            bannerModel.sendClickEvent()
        }

        override fun onImpression() {
            log("LoadHandler.onImpression()")
            bannerModel.sendViewEvent()
        }

        override fun onVideoCompleted() {
            log("LoadHandler.onVideoCompleted()")
            // The container stays hidden until appendAdView makes it visible again.
            bannerContainer?.removeAllViews()
            bannerContainer?.visibility = View.GONE
            updateStatus(AdStatus.COMPLETE_PLAYING)
        }
    }
}
