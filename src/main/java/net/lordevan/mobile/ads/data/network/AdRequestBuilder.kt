/*
 * Builds the ad request URL from the app view base address plus query parameters taken from the
 * SDK context, device readings and a stored nokta id. It also keeps that id up to date from server
 * replies. getAdRequestURL pulls the other helpers together, and saveNoktaId writes the value that
 * getNoktaId puts into the next request.
 */
package net.lordevan.mobile.ads.data.network

import java.net.URLEncoder
import java.util.Date
import org.json.JSONObject
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.SdkConstants
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.data.storage.SharedPreferencesStorage
import net.lordevan.mobile.ads.util.DeviceUtil

object AdRequestBuilder {

    /**
     * The setting for the app view host, the same one the app reads for its own hosts
     * (com.briridex.sinemalar.Constant.serverUrl): the system property `sinemalar.server`
     * (e.g. "http://127.0.0.1:8080") takes the place of the scheme and host of [APPVIEW_URL].
     */
    const val APPVIEW_URL_PROPERTY = "sinemalar.server"

    /** The app view URL the SDK is given. */
    const val APPVIEW_URL = "https://adserver.example/appview?"

    /**
     * [APPVIEW_URL], with its scheme and host replaced by [APPVIEW_URL_PROPERTY] when that is set.
     */
    fun getAppViewBaseURL(): String {
        val server = System.getProperty(APPVIEW_URL_PROPERTY) ?: return APPVIEW_URL
        // The regex strips a leading lowercase scheme and host, keeping the path and query.
        // Trimming '/' from the property stops a doubled slash, so a server value ending in "/"
        // still joins as server + "/appview?".
        return server.trimEnd('/') + APPVIEW_URL.replaceFirst(Regex("^[a-z]+://[^/]+"), "")
    }

    fun getAdRequestURL(): String {
        val sb = StringBuilder()
        sb.append(getAppViewBaseURL())
        sb.append("&r=").append(encodeValue(SdkContext.appIdentifier))
        sb.append("&et=").append(encodeValue(getDeviceInfoString()))
        sb.append("&userId=").append(encodeValue(getNoktaId()))
        // Current time in milliseconds since the epoch.
        sb.append("&mt=").append(Date().time)
        sb.append("&scm=https")
        sb.append("&ref=direct")
        sb.append("&l=")
        val displaySizeInDp: Pair<Int, Int>? = DeviceUtil.getDisplaySizeInDp(SdkContext.application)
        sb.append("&dim=" + displaySizeInDp?.first + "x" + displaySizeInDp?.second)
        sb.append("&d=").append(encodeValue(DeviceUtil.getDeviceId(SdkContext.application)))
        // Any device without Google services is reported as huawei.
        sb.append(if (DeviceUtil.isGMSAvailable()) "&jt=google" else "&jt=huawei")
        sb.append("&appVer=").append(getVersionInfo())
        // Only parts that were not encoded, such as the version string, can still hold '+'. For
        // example, a versionName of 1.0+b goes out as 1.0%2Bb.
        return sb.toString().replace("+", "%2B")
    }


    private fun encodeValue(value: Any?): String {
        // URLEncoder writes spaces as '+'. They are swapped for %20 here so the final '+'
        // replacement in getAdRequestURL cannot turn them into %2B. A null value is sent as the
        // text null.
        return URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20")
    }

    private var adAppVersion = SdkConstants.APP_VERSION

    private fun getVersionInfo(): String {
        return try {
            val pInfo = SdkContext.application.packageManager
                .getPackageInfo(SdkContext.application.packageName, 0)
            val versionName = pInfo.versionName
            adAppVersion +
                    "@${SdkConstants.SDK_VERSION}@" +
                    versionName
        } catch (e: Exception) {
            // When the package lookup throws, -1 takes the place of the versionName.
            adAppVersion + "@${SdkConstants.SDK_VERSION}@-1"
        }
    }

    /**
     * device info values joined with '@'
     */
    private fun getDeviceInfoString(): String {
        val application = SdkContext.application
        val deviceInfo = emptyList<String>().toMutableList()

        deviceInfo.apply {
            add(DeviceUtil.getCarrierName(application))
            add(DeviceUtil.getBatteryLevel(application).toString())
            add(if (DeviceUtil.getDeviceCharging(application)) "1" else "0")
            add(DeviceUtil.getTotalInternalStorage().toString() + ":" + DeviceUtil.getAvailableInternalStorage())
            add(DeviceUtil.getNetworkStatus(application))
        }
        // For example, carrier@80@1@total:available@network for a charging device whose battery
        // level reads 80.
        return deviceInfo.joinToString("@")
    }

    private fun getNoktaId(): String {
        val id: String? = SharedPreferencesStorage
            .getInstance()
            .getString(SdkConstants.PREF_NOKTA_ID, "")

        // Returns an empty string when no id has been stored yet.
        return id ?: ""
    }

    /**
     * store the nokta id from the response, if present
     */
    fun saveNoktaId(response: JSONObject) {
        // optString yields an empty string for a missing key, so a reply without noktaId leaves
        // the stored id unchanged.
        val noktaId = response.optString("noktaId")
        if (noktaId.isNotEmpty()) {
            SharedPreferencesStorage.getInstance()
                .save(SdkConstants.PREF_NOKTA_ID, response.optString("noktaId"))

            DebugManager.printLog("NoktaId is set: $noktaId")
        }
    }

}
