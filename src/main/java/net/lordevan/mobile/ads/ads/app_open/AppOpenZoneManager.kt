/*
 * Coordinates the App Open ad units of one zone. loadAppOpenAds creates one AppOpenAdManager per
 * unit, keyed by unit id, starts each load and arms a timeout on a main-thread coroutine scope.
 * Each unit reports back through onStatusChanged, which reacts to the new status and forwards it
 * to the weakly held listener. showAppOpen picks a ready unit, and the isShowingAd flag blocks
 * overlapping displays until the show completes. destroy clears everything and cancels the scope,
 * so timeouts launched afterwards never run.
 */
package net.lordevan.mobile.ads.ads.app_open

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
import net.lordevan.mobile.ads.data.models.AppOpenModel
import net.lordevan.mobile.ads.util.AdStatus

/**
 * Manager class responsible for handling App Open ad loading, display and lifecycle.
 * Manages multiple ad units and coordinates their status.
 */
class AppOpenZoneManager(
    internal val appOpenModel: AppOpenModel,
    adStatusListener: AdStatusListener? = null
): AppOpenStatusCallback
{
    @Volatile
    private var isShowingAd = false
    private var timeoutJob: Job? = null
    // A weak reference lets the listener be collected; once it is gone, status updates are dropped
    // silently.
    private val adStatusListenerRef = adStatusListener?.let { WeakReference(it) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // Keyed by ad unit id, so if two units share an id, only the later manager stays in the map.
    private val loadedAppOpenAds = ConcurrentHashMap<String, AppOpenAdManager>()

    companion object {
        private const val LOAD_TIMEOUT_MS = 30000L // 30 seconds
    }

    /**
     * Destroys previously loaded ads, loads all ad units defined in the app open model
     * and starts a new load timeout.
     */
    fun loadAppOpenAds() {
        log("Loading app open ads zone ${appOpenModel.zoneId} size: ${appOpenModel.adUnits.size}")
        // The old managers are snapshotted and the map emptied before destroying them, so the map
        // never holds a destroyed manager.
        val existingOpenAds = loadedAppOpenAds.values.toList()
        loadedAppOpenAds.clear()
        existingOpenAds.forEach { it.destroy() }

        appOpenModel.adUnits.forEach { adUnit ->
            val adManager = AppOpenAdManager(
                appOpenModel = appOpenModel,
                empowerAdUnit = adUnit,
                listener = this
            )
            loadedAppOpenAds[adUnit.id] = adManager
            adManager.loadAppOpen()
        }
        // Started after every load is issued; it replaces any earlier timeout.
        startLoadTimeout()
    }

    /**
     * Shows the first valid ready ad, ordered by ascending priority value.
     */
    fun showAppOpen(activity: Activity, onComplete: (() -> Unit)? = null) {
        try {
            // A show attempt ends the waiting period, so the timeout can no longer report FAILED
            // afterwards.
            cancelTimeout()

            if (isShowingAd) {
                log("showAppOpen() skipped: already showing an ad", LogLevel.WARNING)
                onComplete?.invoke()
                return
            }

            // Both READY status and isReady() must hold. For example, ready units with priorities
            // 2, 1 and 3 are tried in order 1, 2, 3, and the first whose isReady() returns true is
            // shown.
            val readyAds = loadedAppOpenAds.values
                .filter { it.status == AdStatus.READY }
                .sortedBy { it.empowerAdUnit.priority }

            val validAd = readyAds.firstOrNull { it.isReady() }

            if (validAd != null) {
                log("App open found ${readyAds.size} ready ads, showing first valid")
                isShowingAd = true
                // The flag is cleared only when the show completes, or by clear or an exception.
                validAd.show(activity) {
                    isShowingAd = false
                    onComplete?.invoke()
                }
            } else {
                log("No app open ads loaded", LogLevel.WARNING)
                onComplete?.invoke()
            }
        } catch (e: Exception) {
            // The flag is reset and onComplete still invoked, so a failed show does not leave the
            // caller waiting.
            log("Error showing app open ad: ${e.message}", LogLevel.ERROR)
            isShowingAd = false
            onComplete?.invoke()
        }
    }

    fun isReady(): Boolean {
        return loadedAppOpenAds.values.any { it.status == AdStatus.READY && it.isReady() }
    }

    fun clear() {
        log("Clearing manager")
        cancelTimeout()
        val adsToDestroy = loadedAppOpenAds.values.toList()
        loadedAppOpenAds.clear()
        adsToDestroy.forEach { it.destroy() }
        isShowingAd = false
    }

    fun destroy() {
        log("Destroying manager")
        clear()
        scope.cancel()
    }

    /**
     * Callback from individual ad managers when their status changes.
     * Handles state transitions for all ad units.
     */
    override fun onStatusChanged(manager: AppOpenAdManager) {
        log("Status changed for ${manager.empowerAdUnit.id}: ${manager.status}")
        val listener = adStatusListenerRef?.get()

        when (manager.status) {
            AdStatus.READY -> {
                // The first ready unit stops the timeout, so no timeout FAILED follows it.
                cancelTimeout()
                listener?.empowerAppOpenStatusChanged(manager.status)
            }
            AdStatus.SHOWN -> {
                // Once one unit is shown, every other unit is removed and destroyed, leaving only
                // the shown manager.
                destroyOtherAds(manager)
                listener?.empowerAppOpenStatusChanged(manager.status)
            }
            AdStatus.FAILED -> {
                // This only logs; the listener still receives each unit's FAILED individually.
                checkAllFailed()
                listener?.empowerAppOpenStatusChanged(manager.status)
            }
            AdStatus.SKIPPED -> {
                // A skip tears down all units and the timeout before notifying the listener.
                clear()
                listener?.empowerAppOpenStatusChanged(manager.status)
            }
            else -> {
                listener?.empowerAppOpenStatusChanged(manager.status)
            }
        }
    }

    /**
     * Destroys all loaded ads except the specified one.
     */
    private fun destroyOtherAds(except: AppOpenAdManager) {
        // Identity comparison, so only the exact manager instance passed in is kept.
        val adsToRemove = loadedAppOpenAds.values.filter { it !== except }.toList()
        for (ad in adsToRemove) {
            loadedAppOpenAds.remove(ad.empowerAdUnit.id)
            ad.destroy()
        }
    }

    private fun startLoadTimeout() {
        timeoutJob?.cancel()
        // Runs once after 30000 ms and reports FAILED only if no unit is ready by then.
        timeoutJob = scope.launch {
            delay(LOAD_TIMEOUT_MS)
            log("Load timeout reached", LogLevel.WARNING)
            if (!isReady()) {
                adStatusListenerRef?.get()?.empowerAppOpenStatusChanged(AdStatus.FAILED)
            }
        }
    }

    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    private fun checkAllFailed() {
        // On an empty map, all() returns true, so this also logs when no units exist.
        val allFailed = loadedAppOpenAds.values.all { it.status == AdStatus.FAILED }
        if (!allFailed) return

        log("All app open ads failed to load", LogLevel.WARNING)
    }

    private fun log(message: String, level: LogLevel = LogLevel.DEFAULT) {
        DebugManager.printLog("AppOpenZoneManager: $message", level)
    }
}
