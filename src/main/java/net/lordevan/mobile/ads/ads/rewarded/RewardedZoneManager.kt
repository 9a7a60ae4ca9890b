package net.lordevan.mobile.ads.ads.rewarded

import android.app.Activity
import java.lang.ref.WeakReference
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
import java.util.concurrent.ConcurrentHashMap

/**
 * Manages a zone of rewarded ads
 */
internal class RewardedZoneManager(
    private val rewardedModel: EmpowerInterstitialModel,
    adStatusListener: AdStatusListener? = null
) : RewardedStatusCallback {
    
    companion object {
        private const val LOAD_TIMEOUT_MS = 30000L // 30 seconds
    }
    
    // Weak reference to prevent memory leaks
    private val adStatusListenerRef: WeakReference<AdStatusListener>? = adStatusListener?.let { WeakReference(it) }
    
    // Coroutine scope for managing timeouts
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timeoutJob: Job? = null
    
    // Ad unit to manager mapping
    private val loadedRewardedAds = ConcurrentHashMap<String, RewardedAdManager>()
    
    // State tracking
    @Volatile
    private var isShowingAd = false
    
    /**
     * Start loading rewarded ads
     */
    fun loadRewardAds() {
        log("Loading rewarded ads zone ${rewardedModel.zoneId} size: ${rewardedModel.adUnits.size}")
        
        rewardedModel.adUnits.forEach { adUnit ->
            val manager = RewardedAdManager(
                rewardedModel = rewardedModel,
                empowerAdUnit = adUnit,
                listener = this
            )
            loadedRewardedAds[adUnit.id] = manager
            manager.loadRewarded()
        }
        
        // Start timeout
        startLoadTimeout()
    }
    
    /**
     * Show the first ready rewarded ad
     */
    fun showRewarded(activity: Activity, onComplete: (() -> Unit)? = null) {
        // The caller's onComplete still fires on a rejected call, so it is never left waiting.
        if (isShowingAd) {
            log("Already showing an ad, ignoring showRewarded call", LogLevel.WARNING)
            onComplete?.invoke()
            return
        }
        
        try {
            // Cancel timeout
            cancelTimeout()
            
            // Get all ready ads sorted by priority
            val readyAds = loadedRewardedAds.values
                .filter { it.status == AdStatus.READY }
                .sortedBy { it.empowerAdUnit.priority }
            
            // Find first ready ad
            val adToShow = readyAds.firstOrNull { it.isReady() }
            
            if (adToShow != null) {
                log("Rewarded found ${readyAds.size} ready ads, showing first valid")
                isShowingAd = true
                
                // isShowingAd stays true until this completion runs, so every showRewarded call
                // made before then is ignored.
                adToShow.show(activity) {
                    isShowingAd = false
                    onComplete?.invoke()
                }
            } else {
                log("No rewarded ads loaded", LogLevel.WARNING)
                onComplete?.invoke()
            }
            
        } catch (e: Exception) {
            log("Error showing rewarded ad: ${e.message}", LogLevel.ERROR)
            // The flag is reset here because an exception may come after it was set but before the
            // completion could run.
            isShowingAd = false
            onComplete?.invoke()
        }
    }
    
    /**
     * Check if any ad is ready
     */
    fun isReady(): Boolean {
        val values = loadedRewardedAds.values
        return if (values.isEmpty()) {
            false
        } else {
            values.any { it.status == AdStatus.READY && it.isReady() }
        }
    }

    /**
     * Clear all ads
     */
    fun clear() {
        log("Clearing manager")
        cancelTimeout()
        
        // Destroy all loaded rewarded ads
        val ads = loadedRewardedAds.values.toList()
        loadedRewardedAds.clear()
        ads.forEach { it.destroy() }
    }

    /**
     * Destroy the manager
     */
    fun destroy() {
        log("Destroying manager")
        clear()
        // Once the scope is cancelled, later load timeouts never run.
        scope.cancel()
    }
    
    // RewardedStatusCallback implementation
    
    override fun onStatusChanged(manager: RewardedAdManager) {
        log("Status changed for ${manager.empowerAdUnit.id}: ${manager.status}")
        
        // If the listener has been garbage collected, status changes are dropped without notice.
        val listener = adStatusListenerRef?.get()
        
        when (manager.status) {
            AdStatus.READY -> {
                cancelTimeout()
                // Notify on each rewarded ad ready
                listener?.rewardedStatusChanged(manager.status)
            }
            AdStatus.SHOWN -> {
                // Destroy others when one shows
                destroyOtherAds(manager)
                listener?.rewardedStatusChanged(manager.status)
            }
            AdStatus.REWARDED -> {
                // Notify when user earns reward
                listener?.rewardedStatusChanged(manager.status)
            }
            AdStatus.SKIPPED -> {
                // Clear and notify when skipped
                clear()
                listener?.rewardedStatusChanged(manager.status)
            }
            AdStatus.FAILED -> {
                // Check if all failed
                checkAllFailed()
                listener?.rewardedStatusChanged(manager.status)
            }
            else -> {
                // For any other status, notify the listener
                listener?.rewardedStatusChanged(manager.status)
            }
        }
    }
    
    /**
     * Destroy all ads except the given one
     */
    private fun destroyOtherAds(except: RewardedAdManager) {
        // Others are collected into a list first so entries are removed outside the iteration over
        // the map's values view.
        val toDestroy = loadedRewardedAds.values.filter { it != except }
        toDestroy.forEach {
            loadedRewardedAds.remove(it.empowerAdUnit.id)
            it.destroy()
        }
    }
    
    /**
     * Start timeout for loading
     */
    private fun startLoadTimeout() {
        timeoutJob?.cancel()
        // The job runs on the main dispatcher. After 30000 ms it reports a single FAILED only if
        // no ad is ready by then. Cancelling the job during delay stops it before that check.
        timeoutJob = scope.launch {
            delay(LOAD_TIMEOUT_MS)
            log("Load timeout reached", LogLevel.WARNING)
            
            // If not ready after timeout, notify failure
            if (!isReady()) {
                adStatusListenerRef?.get()?.rewardedStatusChanged(
                    AdStatus.FAILED
                )
            }
        }
    }
    
    /**
     * Cancel timeout
     */
    private fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }
    
    /**
     * Check if all ads failed to load
     */
    private fun checkAllFailed() {
        val allFailed = loadedRewardedAds.values.all { it.status == AdStatus.FAILED }
        if (allFailed) {
            log("All rewarded ads failed to load", LogLevel.WARNING)
        }
    }
    
    /**
     * Internal logging
     */
    private fun log(message: String, level: LogLevel = LogLevel.DEFAULT) {
        DebugManager.printLog("RewardedZoneManager: $message", level)
    }
}
