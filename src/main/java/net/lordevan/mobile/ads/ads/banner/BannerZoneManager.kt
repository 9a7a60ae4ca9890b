package net.lordevan.mobile.ads.ads.banner

import android.view.View
import android.view.ViewGroup

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.api.listeners.AdStatusListener
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel
import net.lordevan.mobile.ads.util.AdStatus

/**
 * BannerZoneManager handles multiple ad units within a single banner zone.
 *
 * Key responsibilities:
 * - Manages multiple BannerAdManagers for different ad units
 * - Selects the winning ad using priority + timeout fallback
 * - Handles refresh countdown that pauses when ad is hidden
 * - Resumes or reloads ads based on zone-specific refresh configuration
 *
 * Priority Selection Logic:
 * 1. Wait for ads to load up to bannerModel.timeout
 * 2. When timeout fires: select first READY ad by lowest priority number
 * 3. If no ad is ready: continue waiting for in-flight ads
 * 4. If all ads fail: retry entire call up to 3 times (after 5s delay)
 */
class BannerZoneManager(
    bannerContainer: ViewGroup,
    val bannerModel: EmpowerBannerAdModel,
    listener: AdStatusListener? = null
) {
    companion object {
        private const val MAX_RELOAD_ATTEMPTS = 3
        private const val RELOAD_BACKOFF_MS = 5000L
    }

    var bannerContainer: ViewGroup? = bannerContainer
        private set

    var listener: AdStatusListener? = listener
        private set

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the timeout, refresh and retry
     * jobs. The handler logs instead of crashing. Everything runs on Main, which is why the plain
     * state fields need no locking.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
        log("Uncaught exception: ${throwable.message}", LogLevel.ERROR)
    })

    /** Map of adUnit.id -> BannerAdManager for all loaded ads */
    private val loadedAds = ConcurrentHashMap<String, BannerAdManager>()

    /** Currently displayed ad (follows priority) */
    private var currentWinner: BannerAdManager? = null

    /** Job for refresh countdown timer */
    private var refreshJob: Job? = null

    /** Job for the load timeout */
    private var timeoutJob: Job? = null

    /** Current visible seconds for refresh timer */
    private var visibleSeconds = 0L

    /** Whether the ad container is visible */
    private var isVisible = false

    /** Reload attempt counter */
    private var reloadAttempts = 0

    /** Count of failed ads in the current load cycle */
    private var failedAdCount = 0

    /** Whether timeout has fired */
    private var hasTimedOut = false

    /** Whether a pending timeout was cancelled because the zone was hidden */
    private var timeoutPaused = false

    /**
     * Load all banner ads defined in the model.
     * Called initially; subsequent calls happen via reload flows.
     *
     * @param customParameters Optional key-value pairs for targeting
     */
    fun loadBanners(customParameters: String? = null) {
        log("loadBanners() called, adUnits=${bannerModel.adUnits.size}, customParameters=$customParameters", LogLevel.DEFAULT)

        val container = bannerContainer ?: run {
            log("loadBanners() aborted: container is null", LogLevel.DEFAULT)
            return
        }

        // Reset state for new load cycle
        hasTimedOut = false
        failedAdCount = 0

        // Create managers for each ad unit
        bannerModel.adUnits.forEach { adUnit ->
            log("loadBanners() creating BannerAdManager for unit=${adUnit.id}, priority=${adUnit.priority}", LogLevel.DEFAULT)
            val manager = BannerAdManager(
                bannerContainer = container,
                bannerModel = bannerModel,
                empowerAdUnit = adUnit,
                listener = ::handleStatusChange,
                zoneId = bannerModel.zoneId
            )
            manager.customParameters = customParameters
            // The manager goes into the map before loading, so any status callback already counts
            // it in loadedAds.size.
            loadedAds[adUnit.id] = manager
            manager.loadBannerAd()
        }

        // Start timeout
        log("loadBanners() starting timeout (${bannerModel.timeout}ms)", LogLevel.DEFAULT)
        startTimeout()

        // Check if any preloaded ad is ready and should become winner
        showPreloadedAdIfAvailable()
    }

    /**
     * Check if any preloaded ad is READY and should become winner.
     * Called on initial load and when an ad becomes READY.
     */
    private fun showPreloadedAdIfAvailable() {
        val readyAds = loadedAds.values.filter { it.status == AdStatus.READY }
        log("showPreloadedAdIfAvailable() readyAds=${readyAds.size}", LogLevel.DEFAULT)
        // A lower number means higher priority. Ties go to whichever ready ad comes first in map
        // order.
        val preloadedAd = readyAds.minByOrNull { it.empowerAdUnit.priority }
            ?: run {
                log("showPreloadedAdIfAvailable() no ready ads available", LogLevel.DEFAULT)
                return
            }

        // A winner counts as stale once it is no longer in loadedAds, as after
        // reloadBannersInternal clears the map but keeps the displayed winner. Any READY ad then
        // replaces it, whatever its priority, and replaceWinner destroys it.
        val isStale = currentWinner != null && currentWinner !in loadedAds.values
        log("showPreloadedAdIfAvailable() preloadedAd=${preloadedAd.empowerAdUnit.id}, currentWinner=${currentWinner?.empowerAdUnit?.id}, isStale=$isStale", LogLevel.DEFAULT)

        // Keep a valid current winner unless the preloaded ad has a higher priority
        if (currentWinner != null && !isStale && preloadedAd.empowerAdUnit.priority >= currentWinner!!.empowerAdUnit.priority) {
            // An equal priority keeps the current winner, so a same-rank ad does not swap the
            // view.
            return
        }
        log("showPreloadedAdIfAvailable() replacing winner with ${preloadedAd.empowerAdUnit.id}", LogLevel.DEFAULT)
        // The previous winner is destroyed in replaceWinner whatever the flag says. False only
        // makes replaceWinner set isVisible itself.
        replaceWinner(preloadedAd, destroyOtherAd = false)
    }

    /**
     * Handle status change from any child BannerAdManager.
     * Central point for priority/timeout logic.
     */
    private fun handleStatusChange(statusAdManager: BannerAdManager) {
        log("handleStatusChange() adUnit=${statusAdManager.empowerAdUnit.id}, status=${statusAdManager.status}", LogLevel.DEFAULT)

        when (statusAdManager.status) {
            AdStatus.READY -> {
                // These are captured before showPreloadedAdIfAvailable, which may change
                // currentWinner.
                val hadNoWinner = currentWinner == null
                val isRefreshOfCurrentWinner = statusAdManager == currentWinner
                val previousWinner = currentWinner
                log("handleStatusChange() READY hadNoWinner=$hadNoWinner, isRefreshOfCurrentWinner=$isRefreshOfCurrentWinner, hasTimedOut=$hasTimedOut", LogLevel.DEFAULT)

                // Check if this should replace current winner based on priority
                showPreloadedAdIfAvailable()
                val winnerChanged = currentWinner != previousWinner
                listener?.bannerStatusChanged(statusAdManager.status, bannerModel.zoneId, statusAdManager.empowerAdUnit.id)

                // Before the timeout fires, a READY ad only becomes winner through the preload
                // path, and other ads are not destroyed. Full display, with the refresh timer,
                // starts only after the timeout.
                val shouldDisplay = hasTimedOut && (hadNoWinner || isRefreshOfCurrentWinner || winnerChanged)
                if (shouldDisplay) {
                    log("handleStatusChange() READY -> selectAndDisplayAd()", LogLevel.DEFAULT)
                    selectAndDisplayAd()
                }
            }

            AdStatus.FAILED -> {
                // This is compared with loadedAds.size, which shrinks as non-winners are
                // destroyed.
                failedAdCount++
                log("handleStatusChange() FAILED failedAdCount=$failedAdCount, totalAds=${loadedAds.size}, hasTimedOut=$hasTimedOut", LogLevel.DEFAULT)
                listener?.bannerStatusChanged(statusAdManager.status, bannerModel.zoneId, statusAdManager.empowerAdUnit.id)

                // If timeout already fired and all ads failed, re-run selection (may schedule a retry)
                if (hasTimedOut && failedAdCount >= loadedAds.size) {
                    log("handleStatusChange() FAILED all ads failed -> selectAndDisplayAd()", LogLevel.DEFAULT)
                    selectAndDisplayAd()
                }
            }

            AdStatus.COMPLETE_PLAYING -> {
                log("handleStatusChange() COMPLETE_PLAYING -> reloadBanners()", LogLevel.DEFAULT)
                // A finished video starts a fresh reload with a reset retry budget, and no
                // listener call is made for this status.
                reloadBanners()
            }

            else -> {
                log("handleStatusChange() other status: ${statusAdManager.status}", LogLevel.DEFAULT)
                listener?.bannerStatusChanged(statusAdManager.status, bannerModel.zoneId, statusAdManager.empowerAdUnit.id)
            }
        }
    }

    /**
     * Start the timeout from bannerModel.timeout.
     * When fired, Select winner if ready, else continue waiting for in-flight ads.
     */
    private fun startTimeout() {
        log("startTimeout() timeout=${bannerModel.timeout}ms", LogLevel.DEFAULT)
        timeoutJob?.cancel()
        hasTimedOut = false
        timeoutPaused = false

        // Launching on Main queues the body, so the READY check in loadBanners runs before the
        // timeout can fire, even with a zero timeout.
        timeoutJob = scope.launch {
            delay(bannerModel.timeout)
            log("startTimeout() TIMEOUT FIRED", LogLevel.DEFAULT)

            hasTimedOut = true
            selectAndDisplayAd()
        }
    }

    /**
     * Select the winning ad based on priority and display it.
     * If no winner and all ads done, trigger retry of entire call.
     * If no winner but ads still loading, continue waiting (stay blank).
     */
    private fun selectAndDisplayAd() {
        val readyAds = loadedAds.values
            .filter { it.status == AdStatus.READY }
            .sortedBy { it.empowerAdUnit.priority }

        val initializingCount = loadedAds.values.count { it.status == AdStatus.INITIALIZING }
        val failedCount = loadedAds.values.count { it.status == AdStatus.FAILED }
        log("selectAndDisplayAd() readyAds=${readyAds.size}, initializingCount=$initializingCount, failedCount=$failedCount, failedAdCount=$failedAdCount, reloadAttempts=$reloadAttempts", LogLevel.DEFAULT)

        when {
            readyAds.isNotEmpty() -> {
                log("selectAndDisplayAd() displaying winner: ${readyAds.first().empowerAdUnit.id}", LogLevel.DEFAULT)
                displayAd(readyAds.first())
            }

            // With an empty adUnits list this is 0 >= 0, so the timeout alone leads to three
            // retries and then a zone-level FAILED. The count is of FAILED callbacks, so a manager
            // reporting twice counts twice.
            failedAdCount >= loadedAds.size -> {
                // All ads failed - retry entire call (up to limit)
                if (reloadAttempts < MAX_RELOAD_ATTEMPTS) {
                    // The counter goes up before the delay. reloadBannersInternal does not reset
                    // it, so retries stop after three cycles, at least 5 s apart.
                    reloadAttempts++
                    log("selectAndDisplayAd() all failed, retry attempt $reloadAttempts/$MAX_RELOAD_ATTEMPTS in ${RELOAD_BACKOFF_MS}ms", LogLevel.DEFAULT)
                    scope.launch {
                        delay(RELOAD_BACKOFF_MS)
                        reloadBannersInternal()
                    }
                } else {
                    log("all reload attempts exhausted", LogLevel.ERROR)
                    // An empty ad unit id marks a failure for the whole zone rather than one unit.
                    listener?.bannerStatusChanged(AdStatus.FAILED, bannerModel.zoneId, "")
                }
            }

            // Each remaining ad will report READY or FAILED, and those handlers re-run selection
            // once the timeout has fired.
            initializingCount > 0 -> {
                // Some ads still loading - keep waiting
                log("selectAndDisplayAd() waiting for $initializingCount ads to complete", LogLevel.DEFAULT)
            }

            else -> {
                // This is reached when no ad is READY, INITIALIZING or all FAILED, for example
                // some in other statuses.
                log("unexpected state", LogLevel.WARNING)
                listener?.bannerStatusChanged(AdStatus.FAILED, bannerModel.zoneId, "")
            }
        }
    }

    /**
     * Display the winning ad and start the refresh countdown.
     */
    private fun displayAd(winner: BannerAdManager) {
        log("displayAd() winner=${winner.empowerAdUnit.id}, currentWinner=${currentWinner?.empowerAdUnit?.id}", LogLevel.DEFAULT)

        if (winner != currentWinner) {
            replaceWinner(winner, destroyOtherAd = true)
        }

        reloadAttempts = 0  // Reset on successful display
        isVisible = true
        // Afterwards the map holds only the winner, so a later in-place refresh has a single
        // manager to track.
        destroyNonWinningAds(winner)

        // Reset visible seconds and stop any previous timers
        visibleSeconds = 0
        // Cancelling the timeout stops it from re-running selection after a winner is shown.
        timeoutJob?.cancel()

        // Only start refresh timer for banner ads (not video)
        if (!winner.empowerAdUnit.id.startsWith("https://")) {
            log("displayAd() starting refresh timer (refreshTime=${bannerModel.refreshTime}s)", LogLevel.DEFAULT)
            startRefreshTimer()
        } else {
            log("displayAd() skipping refresh timer for video ad", LogLevel.DEFAULT)
        }
    }

    /**
     * Replace the current winner with a new ad.
     * Appends the new ad view and promotes it to winner.
     *
     * @param newWinner The ad to become the new winner
     * @param destroyOtherAd Whether to destroy the old winner
     */
    private fun replaceWinner(newWinner: BannerAdManager, destroyOtherAd: Boolean) {
        // takeIf keeps the new winner from being destroyed when it already is the winner.
        val prev = currentWinner?.takeIf { it != newWinner }

        log("replaceWinner() newWinner=${newWinner.empowerAdUnit.id}, oldWinner=${prev?.empowerAdUnit?.id}, destroyOther=$destroyOtherAd", LogLevel.DEFAULT)

        currentWinner = newWinner
        // The new view is appended before the previous winner is destroyed.
        newWinner.appendAdView()

        if (!destroyOtherAd) {
            isVisible = true
        }

        prev?.let { old ->
            log("replaceWinner() destroying old winner: ${old.empowerAdUnit.id}", LogLevel.DEFAULT)
            old.destroy()
            // This only removes the entry if it still maps to this same instance, since a newer
            // manager may already be under the same id.
            if (loadedAds[old.empowerAdUnit.id] === old) {
                loadedAds.remove(old.empowerAdUnit.id)
            }
        }
    }

    private fun destroyNonWinningAds(winner: BannerAdManager) {
        val nonWinners = loadedAds.filter { it.value != winner }
        log("destroyNonWinningAds() destroying ${nonWinners.size} non-winning ads", LogLevel.DEFAULT)
        nonWinners.forEach { (id, manager) ->
            log("destroyNonWinningAds() destroying: $id", LogLevel.DEFAULT)
            manager.destroy()
            loadedAds.remove(id)
        }
    }

    /**
     * Start or continue the refresh countdown.
     * Counts seconds only when isVisible == true.
     */
    private fun startRefreshTimer() {
        // Do NOT start refresh timer if ads are disabled during the session
        // Ensure zero future ad requests (including refresh waterfalls)
        if (EMASettings.isAdsDisabled()) {
            log("startRefreshTimer() skipped: ads disabled", LogLevel.DEFAULT)
            return
        }

        log("startRefreshTimer() refreshTime=${bannerModel.refreshTime}s", LogLevel.DEFAULT)
        // visibleSeconds is not reset here, so a restart carries on the count. With refreshTime 30
        // and the zone hidden at 12 visible seconds, 18 more visible seconds are needed.
        refreshJob?.cancel()

        refreshJob = scope.launch {
            val interval = bannerModel.refreshTime

            // refreshTime is counted in whole seconds of visibility. The loop keeps ticking while
            // isVisible is false without counting. If refreshTime is not above visibleSeconds, the
            // reload runs at once.
            while (visibleSeconds < interval) {
                delay(1000)
                if (isVisible) {
                    visibleSeconds++
                }
            }

            log("startRefreshTimer() refresh timer expired (${visibleSeconds}s), reloading banners", LogLevel.DEFAULT)
            reloadBanners()
        }
    }

    /**
     * Called when ad container becomes visible.
     * Resume currentWinner timer, start refresh countdown.
     */
    fun adIsVisible() {
        log("adIsVisible() called, isAdsDisabled=${EMASettings.isAdsDisabled()}", LogLevel.DEFAULT)

        if (!EMASettings.isAdsDisabled()) {
            currentWinner?.adResumed()
            loadedAds.values
                .filter { it != currentWinner }
                .forEach { it.adResumed() }

            if (timeoutPaused) startTimeout()

            // Append currentWinner view to container
            currentWinner?.let { winner ->
                log("adIsVisible() appending currentWinner: ${winner.empowerAdUnit.id}", LogLevel.DEFAULT)
                winner.appendAdView()
            } ?: run {
                // No currentWinner - check for any ready or callback recovery
                log("adIsVisible() no currentWinner, checking for missed callbacks", LogLevel.DEFAULT)
                checkAndRecoverFromMissedCallback()
            }

            // Only restart refresh timer if visible flag indicates we should be refreshing
            if (isVisible && shouldUseRefreshTimer()) {
                log("adIsVisible() restarting refresh timer", LogLevel.DEFAULT)
                startRefreshTimer()
            }
        }
    }

    /**
     * Resume with a new container after zone was hidden and re-shown.
     * Replaces the zone's bannerContainer and appends ad view.
     *
     * @param container The new container
     */
    fun resumeWithContainer(container: ViewGroup) {
        log("resumeWithContainer() called", LogLevel.DEFAULT)
        // The new container is stored even when ads are disabled.
        bannerContainer = container

        if (EMASettings.isAdsDisabled()) {
            log("resumeWithContainer() skipped: ads disabled", LogLevel.DEFAULT)
            return
        }

        if (timeoutPaused) startTimeout()

        // Promote next ready ad if currentWinner not available
        if (currentWinner != null) {
            log("resumeWithContainer() appending currentWinner: ${currentWinner!!.empowerAdUnit.id}", LogLevel.DEFAULT)
            currentWinner!!.appendAdView()
        } else {
            // No currentWinner - display any ready ad
            val readyAds = loadedAds.values.filter { it.status == AdStatus.READY }
            log("resumeWithContainer() no currentWinner, readyAds=${readyAds.size}", LogLevel.DEFAULT)
            if (readyAds.isNotEmpty()) {
                readyAds.minByOrNull { it.empowerAdUnit.priority }?.let { displayAd(it) }
            } else {
                checkAndRecoverFromMissedCallback()
            }
        }

        // This is set even without a winner. shouldUseRefreshTimer still returns false then.
        isVisible = true

        if (shouldUseRefreshTimer()) {
            log("resumeWithContainer() starting refresh timer", LogLevel.DEFAULT)
            startRefreshTimer()
        }
    }

    /**
     * Check all loaded ads for missed callbacks and recover them.
     * Called from adIsVisible() and resumeWithContainer() as a safety net
     * to handle cases where ad was loaded while zone was hidden.
     */
    private fun checkAndRecoverFromMissedCallback() {
        // These are ads the provider reports as cached while their status never reached READY or
        // FAILED.
        val incompleteAds = loadedAds.values.filter {
            it.status != AdStatus.READY && it.status != AdStatus.FAILED && it.isAdLoadedInCache()
        }

        log("checkAndRecoverFromMissedCallback() found ${incompleteAds.size} ads needing recovery", LogLevel.DEFAULT)

        // Notify each stuck ad that the provider already loaded it
        incompleteAds.forEach { adManager ->
            log("checkAndRecoverFromMissedCallback() recovering: ${adManager.empowerAdUnit.id}", LogLevel.DEFAULT)
            adManager.recoverFromMissedCallback()
        }

        // After recovery, display any newly ready ads (respecting priority)
        val readyAds = loadedAds.values.filter { it.status == AdStatus.READY }
        readyAds.minByOrNull { it.empowerAdUnit.priority }?.let { bestReady ->
            log("checkAndRecoverFromMissedCallback() displaying recovered ad: ${bestReady.empowerAdUnit.id}", LogLevel.DEFAULT)
            displayAd(bestReady)
        }
    }

    /**
     * Check if current ad type uses refresh timer (banner only, not video).
     */
    private fun shouldUseRefreshTimer(): Boolean {
        val adId = currentWinner?.empowerAdUnit?.id ?: return false
        return !adId.startsWith("https://")
    }

    /**
     * Called when ad container becomes invisible.
     * Pause currentWinner timer, stop refresh countdown.
     */
    fun adIsInvisible() {
        log("adIsInvisible() called", LogLevel.DEFAULT)
        currentWinner?.adPaused()
        loadedAds.values
            .filter { it != currentWinner }
            .forEach { it.adPaused() }

        // Cancelling the timeout mid-load leaves hasTimedOut false until it restarts on resume.
        // READY ads then only take the preload path. isVisible and visibleSeconds are left as they
        // are.
        refreshJob?.cancel()
        if (timeoutJob?.isActive == true) timeoutPaused = true
        timeoutJob?.cancel()
    }

    /**
     * Pause the refresh timer without destroying ads.
     */
    fun pauseRefreshTimer() {
        log("pauseRefreshTimer() called", LogLevel.DEFAULT)
        // This only stops counting. The timer coroutine keeps running and resumes counting when
        // visibility returns.
        isVisible = false
    }

    /**
     * Resume the refresh timer.
     */
    fun resumeRefreshTimer() {
        log("resumeRefreshTimer() called", LogLevel.DEFAULT)
        isVisible = true
    }

    /**
     * Fire an action on the winner first, then all other loaders.
     */
    private inline fun forEachLoader(action: (BannerAdManager) -> Unit) {
        // The winner is always acted on before the other loaders.
        currentWinner?.let { action(it) }
        loadedAds.values.filter { it != currentWinner }.forEach(action)
    }

    /**
     * Reload all banner ads from a fresh state.
     * Called when refresh timer expires or on manual refresh.
     *
     * @param customParameters Optional custom parameters for targeting
     */
    fun reloadBanners(customParameters: String? = null) {
        log("reloadBanners() called, customParameters=$customParameters", LogLevel.DEFAULT)
        // Only timer and external reloads start a fresh retry budget. Automatic retries call
        // reloadBannersInternal so the count holds.
        reloadAttempts = 0  // Reset for fresh reload
        reloadBannersInternal(customParameters)
    }

    /**
     * Internal reload - used by both manual reload and automatic retry.
     */
    private fun reloadBannersInternal(customParameters: String? = null) {
        log("reloadBannersInternal() called", LogLevel.DEFAULT)
        visibleSeconds = 0
        failedAdCount = 0
        hasTimedOut = false

        if (currentWinner != null) {
            log("reloadBannersInternal() attempting refresh on currentWinner: ${currentWinner!!.empowerAdUnit.id}", LogLevel.DEFAULT)
            // If the winner refreshes in place, the map and managers are kept and only the timeout
            // restarts.
            val refreshSuccess = currentWinner!!.refresh()
            if (refreshSuccess) {
                log("reloadBannersInternal() refresh successful, starting timeout", LogLevel.DEFAULT)
                startTimeout()
                return
            } else {
                log("reloadBannersInternal() refresh failed, will reload all banners", LogLevel.DEFAULT)
            }
        }

        log("reloadBannersInternal() clearing and reloading all banners", LogLevel.DEFAULT)
        // The current winner is dropped from the map without being destroyed, so its view stays
        // up. It becomes stale and is destroyed when the first ad of the new cycle reaches READY.
        loadedAds.values.forEach { if (it != currentWinner) it.destroy() }
        loadedAds.clear()

        // After destroy() the container is null, so loadBanners returns early and nothing is
        // reloaded.
        loadBanners(customParameters)
    }

    /**
     * Destroy all child managers and cancel jobs.
     */
    fun destroy() {
        log("destroy() called", LogLevel.DEFAULT)
        isVisible = false
        visibleSeconds = 0
        refreshJob?.cancel()
        timeoutJob?.cancel()

        forEachLoader { it.adPaused() }
        // The scope is cancelled before the managers are destroyed. Coroutines launched by
        // callbacks during destroy() therefore never run.
        scope.cancel()

        forEachLoader { it.destroy() }
        loadedAds.clear()
        currentWinner = null

        // Hide and clear the ad container
        bannerContainer?.removeAllViews()
        bannerContainer?.visibility = View.GONE
        bannerContainer = null
        // Clearing the listener stops any further zone notifications.
        listener = null

        log("destroy() complete", LogLevel.DEFAULT)
    }

    /** Internal logging helper with BannerZoneManager prefix */
    private fun log(message: String, level: LogLevel = LogLevel.DEFAULT) {
        DebugManager.printLog("BannerZoneManager[${bannerModel.zoneId}]: $message", level)
    }
}
