package net.lordevan.mobile.ads.ads.interstitial

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.api.listeners.AdStatusListener
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerInterstitialModel
import net.lordevan.mobile.ads.util.AdStatus

/**
 * Manager for Empower interstitial ads.
 * It handles the lifecycle of multiple interstitial ad units within a zone, loading them all,
 * and presenting a ready one ordered by ad unit priority.
 *
 * @param interstitialModel The Empower interstitial data model.
 * @param adStatusListener Optional listener for ad status events.
 */
internal class InterstitialZoneManager(
    private val interstitialModel: EmpowerInterstitialModel,
    adStatusListener: AdStatusListener? = null
) : InterstitialStatusCallback {

    /**
     * Held weakly so this manager does not keep the listener alive; once it is collected, status
     * events are dropped.
     */
    private val adStatusListenerRef = adStatusListener?.let { WeakReference(it) }

    // Custom scope for managing coroutines
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var timeoutJob: Job? = null

    /**
     * Holds interstitial ad managers currently being preloaded or ready to be shown.
     * Key is the AdUnit ID for quick lookup.
     */
    private val loadedInterstitialAds = ConcurrentHashMap<String, InterstitialAdManager>()

    /**
     * Starts loading all interstitial ads in the zone.
     */
    fun loadInterstitials() {
        log("Loading interstitials zone ${interstitialModel.zoneId} size: ${interstitialModel.adUnits.size}")

        for (empowerAdUnit in interstitialModel.adUnits) {
            val adManager = InterstitialAdManager(
                interstitialModel = interstitialModel,
                empowerAdUnit = empowerAdUnit,
                listener = this
            )
            // Store by ad unit ID
            loadedInterstitialAds[empowerAdUnit.id] = adManager
            adManager.loadInterstitial()
        }
        // Start timeout
        startLoadTimeout()
    }

    /**
     * Shows the first ready interstitial ad, ordered by ascending priority value.
     */
    fun showInterstitial(activity: Activity, onComplete: (() -> Unit)? = null) {
        // Errors are logged, not thrown. When no ad is shown, onComplete still runs so the caller
        // can continue.
        try {
            // Cancelled before showing so a late timeout cannot report FAILED after a show
            // attempt.
            cancelTimeout()

            val validAds = loadedInterstitialAds.values
                .filter { it.status == AdStatus.READY }
                .sortedBy { it.empowerAdUnit.priority }

            // Candidates are READY units sorted by ascending priority; the first that also passes
            // isReady() is shown, so a lower-priority unit can win.
            val firstReady = validAds.firstOrNull { it.isReady() }

            if (firstReady != null) {
                log("Interstitial found ${validAds.size} ready ads, showing first valid")
                firstReady.show(activity, onComplete)
            } else {
                log("No interstitial ads loaded", LogLevel.WARNING)
                onComplete?.invoke()
            }

        } catch (e: Exception) {
            log("Error showing interstitial ad: ${e.message}", LogLevel.ERROR)
            onComplete?.invoke()
        }
    }

    /**
     * Check if at least one ad is ready
     */
    fun isReady(): Boolean {
        return loadedInterstitialAds.values.any { it.status == AdStatus.READY }
    }

    /**
     * Cleans up all resources and destroys all loaded ads.
     */
    fun clear() {
        log("Clearing manager")
        cancelTimeout()

        // The map is snapshotted and emptied before destroying, so isReady() and
        // showInterstitial() see no ads while units are being destroyed.
        val adsToDestroy = loadedInterstitialAds.values.toList()
        loadedInterstitialAds.clear()

        adsToDestroy.forEach { it.destroy() }
    }

    /**
     * Complete cleanup
     */
    fun destroy() {
        log("Destroying manager")
        clear()
        // The scope is cancelled last, after clear() has cancelled the timeout.
        scope.cancel()
    }

    override fun onStatusChanged(manager: InterstitialAdManager) {
        log("Status changed for ${manager.empowerAdUnit.id}: ${manager.status}")
        val listener = adStatusListenerRef?.get()

        when (manager.status) {
            AdStatus.READY -> {
                cancelTimeout()
                listener?.empowerInterstitialStatusChanged(manager.status)
            }

            AdStatus.SHOWN -> {
                // Destroy other ads when one is shown
                destroyOtherAds(manager)
                listener?.empowerInterstitialStatusChanged(manager.status)
            }

            AdStatus.SKIPPED -> {
                // Skip destroys ALL ads
                clear()
                listener?.empowerInterstitialStatusChanged(manager.status)
            }

            AdStatus.FAILED -> {
                // Only logs. With an empty map, all() is true, so a FAILED that arrives after
                // clear() also logs this.
                checkAllFailed()
                listener?.empowerInterstitialStatusChanged(manager.status)
            }

            else -> {
                listener?.empowerInterstitialStatusChanged(manager.status)
            }
        }
    }

    private fun destroyOtherAds(except: InterstitialAdManager) {
        // Compared by identity, so only the shown manager stays in the map.
        val others = loadedInterstitialAds.values.filter { it !== except }.toList()
        others.forEach { other ->
            // Remove from map by its ad unit ID key
            loadedInterstitialAds.remove(other.empowerAdUnit.id)
            other.destroy()
        }
    }

    private fun startLoadTimeout() {
        timeoutJob?.cancel()
        // The timeout reports FAILED only if no unit is READY after 30 s. Any READY callback, show
        // attempt or clear cancels it first.
        timeoutJob = scope.launch {
            delay(LOAD_TIMEOUT_MS)
            log("Load timeout reached", LogLevel.WARNING)

            if (!isReady()) {
                adStatusListenerRef?.get()?.empowerInterstitialStatusChanged(AdStatus.FAILED)
            }
        }
    }

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun checkAllFailed() {
        val allFailed = loadedInterstitialAds.values.all { it.status == AdStatus.FAILED }
        if (allFailed) {
            log("All interstitial ads failed to load", LogLevel.WARNING)
        }
    }

    private fun log(message: String, level: LogLevel = LogLevel.DEFAULT) {
        DebugManager.printLog("InterstitialZoneManager: $message", level)
    }

    companion object {
        // Timeout for ad loading
        private const val LOAD_TIMEOUT_MS = 30_000L
    }
}
