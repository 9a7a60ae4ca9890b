/*
 * Tells the SDK ready listener on the main thread whether app view parsing yielded ads: onReady
 * with the parsed ad count logged, or onFailed without an error plus a warning log.
 */
package net.lordevan.mobile.ads.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lordevan.mobile.ads.core.DebugManager

/**
 * Handles app view processing completion.
 */
internal suspend fun EMAManager.notifyListenersAndFinalizeParsing(hasAds: Boolean) = withContext(Dispatchers.Main) {
    if (hasAds) {
        sdkReadyListenerRef?.get()?.onReady()
        DebugManager.printLog("EMAManager: AppView processed with ${parsedAds.size} ads")
    } else {
        sdkReadyListenerRef?.get()?.onFailed()
        DebugManager.printLog("EMAManager: AppView processed, no ads found", LogLevel.WARNING)
    }
}
