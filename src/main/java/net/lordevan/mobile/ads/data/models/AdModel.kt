package net.lordevan.mobile.ads.data.models

import net.lordevan.mobile.ads.api.LogLevel
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.EventTracker
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.util.DeviceUtil
import org.json.JSONObject

/**
 * Base model representing an advertisement.
 *
 * This class parses the common ad fields from a [JSONObject] and provides pre-parsed [EmpowerAdUnit] instances
 * for each ad unit code. Subclasses can extend this to add ad-type–specific logic.
 *
 * @property type The [AdType] for this ad.
 * @property adViewUrl The URL used to log ad view events.
 * @property viewEventUrl The URL used to log view events.
 * @property clickEventUrl The URL used to log click events.
 * @property applovin The AppLovin placement identifier, if available.
 * @property timeout The timeout value for this ad.
 * @property code The primary ad unit code.
 * @property adUnitCodes List of raw ad unit code strings (may include amazon slot info).
 * @property adUnits List of parsed [EmpowerAdUnit] instances.
 * @property url The target URL for the ad.
 * @property zoneId The zone identifier for this ad.
 */
open class AdModel(json: JSONObject, val zoneId: String) {
    /**
     * optString yields "" for a missing key, so these URLs are never null; an empty one means no
     * event is sent.
     */
    val type: AdType = AdType.fromValue(json.optString("type"))
    val adViewUrl: String = json.optString("adview")
    val viewEventUrl: String = json.optString("view")
    val clickEventUrl: String = json.optString("click")
    /**
     * A missing or whitespace-only value becomes null, never an empty string.
     */
    val applovin: String? = json.optString("applovin").takeIf { it.isNotBlank() }
    /**
     * optLong gives 0 when the key is missing or not numeric.
     */
    val timeout: Long = json.optLong("timeout")
    /**
     * A whitespace-only code is stored as "".
     */
    val code: String = json.optString("code").takeIf { it.isNotBlank() } ?: ""
    val adUnitCodes: List<String> = DeviceUtil.optStringList(json, "codes")
    val url: String = json.optString("url")
    /**
     * priority is the index in codes. For example "x@320x50" gives id "x" and slot "320x50", and
     * "x@ " gives id "x" and slot "".
     */
    val adUnits: List<EmpowerAdUnit> = adUnitCodes.mapIndexed { index, code ->
        when {
            // Codes starting with "ca" or "/" are never split, so any "@" stays in the id and the
            // slot is null.
            code.startsWith("ca") || code.startsWith("/") -> EmpowerAdUnit(code, null, index)
            // Only the first two "@" parts are used: "a@b@c" gives id "a" and slot "b".
            code.split("@").let { it.size >= 2 && it[1].trim().isNotEmpty() } ->
                code.split("@").let { EmpowerAdUnit(it[0], it[1], index) }
            else -> EmpowerAdUnit(code.split("@")[0], "", index)
        }
    }

    /**
     * Sends an ad view event.
     *
     * If the ad view URL is available, the event is sent along with log details.
     */
    fun sendAdView() {
        // Only a warning is logged, so a missing URL never reaches EventTracker.
        if (adViewUrl.isEmpty()) {
            DebugManager.printLog("$type adView is empty", LogLevel.WARNING)
            return
        }
        EventTracker.sendEvent(adViewUrl, "$type adView")
    }

    /**
     * Sends a view event.
     *
     * If the view event URL is available, the event is sent along with log details.
     */
    fun sendViewEvent() {
        if (viewEventUrl.isEmpty()) {
            DebugManager.printLog("$type viewEvent is empty", LogLevel.WARNING)
            return
        }
        EventTracker.sendEvent(viewEventUrl, "$type viewEvent")
    }

    /**
     * Sends a click event.
     *
     * If the click event URL is available, the event is sent along with log details.
     */
    fun sendClickEvent() {
        if (clickEventUrl.isEmpty()) {
            DebugManager.printLog("$type clickEvent is empty", LogLevel.WARNING)
            return
        }
        EventTracker.sendEvent(clickEventUrl, "$type clickEvent")
    }
}
