/*
 * Banner ad model that adds Google Mobile Ads size data to AdModel. The JSON constructor turns
 * "adSizes" tokens into AdSize values and pixel dimensions. setBannerSize instead derives them
 * from the single "size" string, which getTestAd relies on. The send methods pass the tracking
 * URLs to EMAManager, or log a warning when a URL is empty.
 */
package net.lordevan.mobile.ads.models.programmatic

import com.google.android.gms.ads.AdSize
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.helpers.HelperUtil
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.AdModel
import org.json.JSONObject

class DFPBannerViewModel : AdModel {
    var size = ""
    var adSizes = ArrayList<AdSize>()
    var adSize: AdSize = AdSize.SMART_BANNER
    var width = 0
    var height = 0
    var refreshTime = 0
    constructor()

    /**
     * Each token in the loop updates adSize and then appends it. An unrecognised token therefore
     * repeats the previous value, which is SMART_BANNER at the start. For example,
     * ["300x250","foo"] yields [MEDIUM_RECTANGLE, MEDIUM_RECTANGLE] at 300x250. "smart" and
     * "fluid" leave width and height as they were.
     */
    internal constructor(data: JSONObject, zoneId: String) : super(data, zoneId) {
        size = data.optString("adSize")
        val sizes = data.optJSONArray("adSizes")
        if (sizes != null) {
            var i = 0
            val len = sizes.length()
            while (i < len) {
                val adSizeValue = sizes.optString(i)
                if (adSizeValue != null) {
                    when (adSizeValue) {
                        "smart" -> adSize = AdSize.SMART_BANNER
                        "fluid" -> adSize = AdSize.FLUID
                        "320x50" -> {
                            width = 320
                            height = 50
                            adSize = AdSize.BANNER
                        }
                        "320x100" -> {
                            width = 320
                            height = 100
                            adSize = AdSize.LARGE_BANNER
                        }
                        "300x250" -> {
                            width = 300
                            height = 250
                            adSize = AdSize.MEDIUM_RECTANGLE
                        }
                    }
                }
                adSizes.add(adSize)
                i++
            }
        } else {
            // With no "adSizes" array, the width is the screen width in pixels, the height is 100
            // and adSizes stays empty.
            width = HelperUtil.getDeviceDisplayMetrics().widthPixels
            height = 100
        }
        // A missing "refresh" gives 0.
        refreshTime = data.optInt("refresh")
    }
    /**
     * Width and height are first reset to the screen width and 100. These stay in place for
     * "fluid", "smart" or unknown sizes, while adSize keeps its earlier value unless a case below
     * matches. For example, "320x50" gives 320 by 50 with BANNER.
     */
    fun setBannerSize() {
        width = HelperUtil.getDeviceDisplayMetrics().widthPixels
        height = 100
        when (size) {
            "320x50" -> {
                width = 320
                height = 50
                adSize = AdSize.BANNER
            }
            "320x100" -> {
                width = 320
                height = 100
                adSize = AdSize.LARGE_BANNER
            }
            "300x250" -> {
                width = 300
                height = 250
                adSize = AdSize.MEDIUM_RECTANGLE
            }
            "fluid" -> adSize = AdSize.FLUID
        }
    }
    fun sendAdView() {
        if (adView == "") {
            DebugManager.printLog("DFP Banner adView is empty", LogLevel.WARNING)
        } else {
            EMAManager.getInstance().sendAdEvent(adView, "DFP Banner adView", code)
        }
    }
    fun sendViewEvent() {
        if (viewEvent == "") {
            DebugManager.printLog("DFP Banner viewEvent is empty", LogLevel.WARNING)
        } else {
            EMAManager.getInstance().sendAdEvent(viewEvent, "DFP Banner viewEvent", code)
        }
    }
    /**
     * Unlike the other two senders, this one passes no code to sendAdEvent.
     */
    fun sendClickEvent() {
        if (clickEvent == "") {
            DebugManager.printLog("DFP Banner clickEvent is empty", LogLevel.WARNING)
        } else {
            EMAManager.getInstance().sendAdEvent(clickEvent, "DFP Banner clickEvent")
        }
    }

    companion object {
        /**
         * The test ad is built from an empty JSON object and zone "". Its strings are therefore
         * "", it is not sessionable and its width starts at the screen width. The code uses the
         * AdMob test banner id only when testing type ADMOB_BANNER is set, and otherwise the DFP
         * one. DFP_BANNER gets size "320x100" and every other type gets "320x50". That size takes
         * effect only once setBannerSize is called.
         */
        internal fun getTestAd(type : AdType = AdType.DFP_BANNER): DFPBannerViewModel {
            val testInstance = DFPBannerViewModel(JSONObject(), "")
            testInstance.adConstraints.categories = arrayListOf("*")
            testInstance.adConstraints.type = type
            testInstance.refreshTime = 30
            if (EMASettings.getInstance().testingType == AdTestingType.ADMOB_BANNER) testInstance.code = AdTestingType.ADMOB_BANNER.value
            else  testInstance.code =  AdTestingType.DFP_BANNER.value
            if (type == AdType.DFP_BANNER) testInstance.size = "320x100"
            else {
                testInstance.size = "320x50"
            }
            return testInstance
        }
    }
}
