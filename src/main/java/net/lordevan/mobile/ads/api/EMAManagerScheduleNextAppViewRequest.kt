package net.lordevan.mobile.ads.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.core.SdkContext

/**
 * Schedules the next app view request after the specified delay.
 * Only executes if autoRefresh is enabled, the app is in foreground and ads are not disabled.
 */
internal fun EMAManager.scheduleNextAppViewRequest(delayMillis: Long) {
    CoroutineScope(Dispatchers.Default).launch {
        // The conditions are read after the delay, so a change during the wait still stops the
        // request.
        delay(delayMillis)

        // Check if app is in background or ads are disabled
        if (autoRefresh && !SdkContext.isAppInBackground() && !EMASettings.isAdsDisabled) {
            sendAppView()
        }
    }
}
