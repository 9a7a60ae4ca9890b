/*
 * Process-wide singleton that holds the ad library's settings and builds the query string sent
 * with ad requests. The activity must be assigned before any other use, because its setter creates
 * the local storage that noktaId reads and writes. The HelperUtil getters used by adRequestParams
 * and deviceInfoString also query that activity for system services. setNoktaId stores an
 * identifier from a server response once, and noktaId then feeds it back into every request
 * string.
 */
package net.lordevan.mobile.ads.helpers

import android.app.Activity
import java.util.ArrayList
import java.util.Date
import net.lordevan.mobile.ads.managers.AdLocalDataManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import org.json.JSONObject
import java.net.URLEncoder

class EMASettings private constructor() {

    var activity = Activity()
        set(value) {
            field = value
            AdLocalDataManager.instance.createStorage(activity.applicationContext)
        }

    var appIdentifier = ""
    var isDebugging = true
    var testingType = AdTestingType.NONE
    var testDevices = ArrayList<String>()
    var isAdsDisabled = false
    var isUserLoggedInWithFB = false
    var isAdsNonPersonalized = false
    var isAppInBackground = false
    var adAppVersion = "1"
    var logLevel = LogLevel.NONE
    private val noktaIdKey = "lib.ads.noktaId"

    /**
     * Each read rebuilds the string, so the timestamp and device readings are current; every pair
     * starts with "&", so callers can append it to an existing parameter list.
     */
    internal val adRequestParams: String
        get() {
            var postData = ""

            postData += if (isUserLoggedInWithFB) {
                "&w=1"
            } else {
                "&w=0"
            }

            // The metrics are used only for the final "dim" pair. URLEncoder encodes spaces as
            // "+", so the replace calls below turn them into "%20"; a literal plus is already
            // encoded as "%2B" and is left alone.
            val deviceDisplayMetrics = HelperUtil.deviceDisplayMetrics

            // App identifier
            postData += "&r=" + URLEncoder.encode(appIdentifier, "UTF-8").replace("+", "%20")

            // Information of the phone and other device properties
            postData += "&et=" + URLEncoder.encode(deviceInfoString, "UTF-8").replace("+", "%20")

            // User identifier
            postData += "&userId=" + URLEncoder.encode(noktaId, "UTF-8").replace("+", "%20")

            // App version
            postData += "&appVer=" + adAppVersion

            // Unix time in milliseconds
            postData += "&mt=" + Date().time

            // Scheme
            postData += "&scm=https"

            // Referrer
            postData += "&ref=direct"

            postData += "&l="

            // Screen sizes in DIP (may depends on the density)
            postData += ("&dim=" + convertPxtoDip(deviceDisplayMetrics.widthPixels).toString()
                    + "x" + convertPxtoDip(deviceDisplayMetrics.heightPixels).toString())

            return postData
        }

    /**
     * Converts pixels to density-independent pixels, rounded to the nearest whole number: 1080 px
     * at density 2.75 gives 1080 / 2.75 + 0.5 = 393.23, truncated to 393.
     */
    fun convertPxtoDip(pixel: Int): Int {
        val r = activity.resources
        val px = (pixel / r.displayMetrics.density + 0.5f).toInt()
        return px
    }

    val deviceInfoString: String
        get() {
            val tmp = ArrayList<String>()

            tmp.add(HelperUtil.carrierName)
            tmp.add(HelperUtil.batteryLevel.toString())
            if (HelperUtil.deviceCharging) {
                tmp.add("1")
            } else {
                tmp.add("0")
            }
            tmp.add(HelperUtil.totalInternalStorage + ":" + HelperUtil.availableInternalStorage)
            tmp.add(HelperUtil.networkClass)

            return tmp.joinToString("@");
        }

    /**
     * Writes only when no identifier is stored yet and the response carries a non-empty "noktaId",
     * so later responses never replace the first value.
     */
    internal fun setNoktaId(response: JSONObject) {
        if (noktaId == "") {
            val noktaId = response.optString("noktaId")
            if (!noktaId.isEmpty()) {
                AdLocalDataManager.instance.sharedPreferencesStorage?.save(noktaIdKey, noktaId)
                DebugManager.printLog("NoktaId is set")
            }
        }

    }

    internal val noktaId: String
        get() {
            // Reads the same key as noktaIdKey; when the storage has not been created this yields
            // null, which is returned as "" just like an empty string.
            val noktaId = AdLocalDataManager.instance.sharedPreferencesStorage?.getString("lib.ads.noktaId", "");

            return if (noktaId != "" && noktaId != null) {
                noktaId
            } else {
                ""
            }
        }

    companion object {
        @JvmStatic
        val instance = EMASettings()
    }

}
