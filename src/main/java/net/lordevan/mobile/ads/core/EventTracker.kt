package net.lordevan.mobile.ads.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.data.network.AdNetworkClient

/**
 * EventTracker: A fire-and-forget mechanism for sending instrumentation
 * (tracking) URLs asynchronously.
 */
internal object EventTracker {

    // We use a custom scope to avoid blocking the main thread
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Sends an event URL in the background.
     * The timestamp is always calculated at the moment this function is called.
     *
     * @param eventUrl The URL to track (can contain [TIMESTAMP] placeholder).
     * @param eventName A descriptive name for logging (e.g., "Banner Request", "Interstitial Impression").
     */
    fun sendEvent(eventUrl: String, eventName: String) {
        // A blank URL returns here, so no coroutine is launched and no request is sent.
        if (eventUrl.isBlank()) {
            DebugManager.printLog("EventTracker: Skipping event '$eventName', URL is blank", LogLevel.WARNING)
            return
        }

        // Always calculate timestamp at the moment the event is called.
        val urlWithTimestamp = try {
            // Every occurrence of the placeholder gets the same millisecond value; a URL without
            // it is sent unchanged.
            val currentTimestamp = System.currentTimeMillis().toString()
            eventUrl.replace(SdkConstants.TIMESTAMP_PLACEHOLDER, currentTimestamp)
        } catch (e: Exception) {
            DebugManager.printLog("EventTracker: Failed to process event URL for '$eventName': ${e.message}", LogLevel.WARNING)
            eventUrl // Fallback to original URL on error
        }

        // The caller returns before the request finishes; the SupervisorJob keeps one failed child
        // from cancelling the scope for later events.
        scope.launch {
            AdNetworkClient.fireAdEvent(urlWithTimestamp, eventName)
        }
    }
}
