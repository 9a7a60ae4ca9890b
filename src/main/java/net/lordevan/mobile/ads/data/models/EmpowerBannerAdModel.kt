package net.lordevan.mobile.ads.data.models

import android.util.DisplayMetrics
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.util.DeviceUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * Model for banner ads.
 *
 * Extends [AdModel] with banner-specific properties including refresh time, provider, and parsed ad sizes.
 *
 * @param data JSON data defining the banner ad.
 * @param zoneId Zone identifier.
 * @property refreshTime Refresh interval.
 * @property provider The ad provider (e.g., "dfp", "virgul").
 * @property size The banner size as a string (e.g., "320x50").
 * @property bannerSizes List of supported [BannerSize] sizes.
 * @property width Banner width in pixels.
 * @property height Banner height in pixels.
 * @property bannerSize The selected [BannerSize].
 */
class EmpowerBannerAdModel(data: JSONObject, zoneId: String) : AdModel(data, zoneId) {

    companion object {
        private const val PROVIDER_DFP = "dfp"
        private const val PROVIDER_VIRGUL = "virgul"
        private const val DEFAULT_BANNER_HEIGHT = 100

        private const val SIZE_BANNER = "320x50"
        private const val SIZE_LARGE_BANNER = "320x100"
        private const val SIZE_MEDIUM_RECTANGLE = "300x250"
    }

    /**
     * optInt gives 0 when "refresh" is missing.
     */
    val refreshTime: Int = data.optInt("refresh")
    val provider: String = data.optString("provider")
    val size: String = data.optString("adSize")

    private val _bannerSizes = mutableListOf<BannerSize>()
    val bannerSizes: List<BannerSize> get() = _bannerSizes

    var width: Int = 0
        private set
    var height: Int = 0
        private set
    /**
     * Stays BANNER until parseSize runs, and dfp sizes may overwrite it afterwards.
     */
    var bannerSize: BannerSize = BannerSize.BANNER
        private set

    init {
        // Must run before the provider logic so that matching dfp sizes, not adSize, decide
        // bannerSize.
        parseSize()
        handleProviderSpecificLogic(data)
    }

    /**
     * Parses the [size] string into a [BannerSize] using [BannerSize.fromSizeString].
     */
    private fun parseSize() {
        bannerSize = BannerSize.fromSizeString(size)
    }

    /**
     * Delegates handling of provider-specific logic.
     *
     * @param data JSON data for the banner ad.
     */
    private fun handleProviderSpecificLogic(data: JSONObject) {
        if (provider == PROVIDER_DFP) {
            parseDfpSizes(data.optJSONArray("adSizes"))
        } else if (provider == PROVIDER_VIRGUL) {
            parseVirgulSizes()
        }
    }

    /**
     * Parses the DoubleClick for Publishers ad sizes from a [JSONArray].
     *
     * @param jsonArraySizes JSON array of ad size strings.
     */
    private fun parseDfpSizes(jsonArraySizes: JSONArray?) {
        // With no sizes, width is the screen width and height is fixed at 100, while bannerSize
        // still comes from adSize and bannerSizes stays empty. If metrics are null, both stay 0.
        if (jsonArraySizes == null || jsonArraySizes.length() == 0) {
            val displayMetrics: DisplayMetrics? = DeviceUtil.getDisplayMetrics(SdkContext.application)
            displayMetrics?.let {
                width = it.widthPixels
                height = DEFAULT_BANNER_HEIGHT
            }
        } else {
            // Unknown strings are skipped. Each match overwrites width, height and bannerSize, so
            // the last one wins, while every match, duplicates included, is added to bannerSizes.
            // ["320x50","300x250"] gives 300x250 and both sizes in the list.
            for (i in 0 until jsonArraySizes.length()) {
                when (jsonArraySizes.optString(i)) {
                    SIZE_BANNER -> setDimensions(320, 50, BannerSize.BANNER)
                    SIZE_LARGE_BANNER -> setDimensions(320, 100, BannerSize.LARGE_BANNER)
                    SIZE_MEDIUM_RECTANGLE -> setDimensions(300, 250, BannerSize.MEDIUM_RECTANGLE)
                }
            }
        }
    }

    /**
     * Parses the Virgul banner sizes.
     *
     * A size with width "100" uses the full display metrics.
     */
    private fun parseVirgulSizes() {
        val sizeValues = size.split("x")
        // Only a "100xN" size is handled, and N is ignored in favour of the screen height. Any
        // other size, or any other provider, leaves width and height at 0.
        if (sizeValues.size == 2 && sizeValues[0] == "100") {
            val displayMetrics: DisplayMetrics? = DeviceUtil.getDisplayMetrics(SdkContext.application)
            displayMetrics?.let {
                width = it.widthPixels
                height = it.heightPixels
            }
        }
    }

    /**
     * Sets the banner's width, height, and size based on provided values.
     *
     * @param w Width in pixels.
     * @param h Height in pixels.
     * @param newSize The corresponding [BannerSize].
     */
    private fun setDimensions(w: Int, h: Int, newSize: BannerSize) {
        width = w
        height = h
        bannerSize = newSize
        _bannerSizes.add(newSize)
    }
}
