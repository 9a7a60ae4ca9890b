/*
 * Forwards an app view error to the SDK ready listener on the main thread, if one is held.
 */
package net.lordevan.mobile.ads.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles app view API failure.
 */
internal suspend fun EMAManager.handleAppViewFailure(error: Throwable) = withContext(Dispatchers.Main) {
    sdkReadyListenerRef?.get()?.onFailed(error)
}
