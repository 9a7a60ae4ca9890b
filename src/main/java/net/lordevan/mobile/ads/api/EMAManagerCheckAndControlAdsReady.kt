/*
 * Releases the queued ad requests of EMAManager once its readiness check passes, running on the
 * main thread and logging the readiness flags first.
 */
package net.lordevan.mobile.ads.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.core.DebugManager

/**
 * Checks all prerequisites for ad loading and, once they are met, processes pending ad requests.
 */
internal fun EMAManager.checkAndControlAdsReady() {
    CoroutineScope(Dispatchers.Main).launch {
        val isFullyReady = isFullyReady()
        
        DebugManager.printLog("EMAManager: Ad readiness status: sdkInitialized=${sdkInitialized.get()}, isAppViewDataReady=$isAppViewDataReady, pendingInitializations=${pendingSdkInitializations.get()}")
        
        // When not ready, this call leaves the queues untouched, so a later call must find every
        // prerequisite met before the ready broadcast and the banner, interstitial, rewarded and
        // app-open queues are processed.
        if (isFullyReady) {
            DebugManager.printLog("EMAManager: All prerequisites met, processing ads")
            sendAdsReadyToLoadBroadcast()
            processPendingBannerRequests()
            processPendingInterstitialRequests()
            processPendingRewardedRequests()
            processPendingAppOpenRequests()
        }
    }
}
