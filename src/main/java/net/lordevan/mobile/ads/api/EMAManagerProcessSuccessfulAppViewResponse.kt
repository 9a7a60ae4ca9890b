package net.lordevan.mobile.ads.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.Usage
import org.json.JSONObject

/**
 * Processes a successful app view response: stores the usage configuration and properties,
 * parses the ad data, initializes the ad SDKs and handles the refresh settings.
 */
internal suspend fun EMAManager.processSuccessfulAppViewResponse(json: JSONObject) = withContext(Dispatchers.Main) {
    // Store usage configuration
    usage = Usage.fromJson(json.optJSONObject("usage"))
    DebugManager.printLog("EMAManager: Usage config - gam=${usage?.gam}, admob=${usage?.admob}, applovin=${usage?.applovin}, video=${usage?.video}")

    parseAppViewResponse(json)

    // optJSONObject gives null when "properties" is missing or not an object, replacing any
    // earlier value.
    appViewProperties = json.optJSONObject("properties")

    // By this point usage, parsed ads and properties are all set, because each step runs in order
    // on the main thread.
    initializeSdks()

    handleAppViewRefresh(json)
}
