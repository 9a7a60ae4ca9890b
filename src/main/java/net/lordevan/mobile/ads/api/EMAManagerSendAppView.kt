package net.lordevan.mobile.ads.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.data.network.AdNetworkClient

/**
 * Sends an app view request to the EMA ads service and processes the returned ad data,
 * or reports the failure to the SDK ready listener.
 */
internal fun EMAManager.sendAppView(requestURL: String) {
    // The fetch runs on IO. Both result handlers switch to the main thread themselves.
    CoroutineScope(Dispatchers.IO).launch {
        AdNetworkClient.fetchAppView(requestURL)
            .onSuccess { json ->
                processSuccessfulAppViewResponse(json)
                // This is set only after processing completes without throwing. A failed fetch
                // leaves it unchanged.
                isAppRequestEvaluatedOnce = true
            }
            .onFailure { error ->
                handleAppViewFailure(error)
            }
    }
}
