/*
 * Loads one Google Ad Manager banner into a new AdManagerAdView and passes its lifecycle on to a
 * BannerLoader.LoadCallback. load picks an AdSize from the model's size string, turns the custom
 * parameter string into custom targeting, and starts the request. The listener then reports load,
 * failure, impression and click to whichever callback is stored at that moment. The stored view
 * and callback are shared state that cleanup clears, so each load first tears down the previous
 * view, and a failed load or destroy leaves adView null.
 */
package net.lordevan.mobile.ads.ads.banner.loaders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import net.lordevan.mobile.ads.ads.banner.BannerLoader
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel

/**
 * Banner 广告加载器 - GAM 平台
 *
 * 支持 320x50、320x100、300x250 和自适应尺寸。
 */
internal class GoogleBannerLoader(
    context: Context,
    private val adModel: EmpowerBannerAdModel
) : BannerLoader {

    override val providerName = "Google"

    /**
     * Null until load runs and again after cleanup; adView returns this same reference.
     */
    private var bannerView: AdManagerAdView? = null
    private var loadCallback: BannerLoader.LoadCallback? = null

    private val appContext = context.applicationContext

    override fun load(
        container: ViewGroup,
        adUnit: EmpowerAdUnit,
        customParameters: String?,
        callback: BannerLoader.LoadCallback
    ) {
        log("load() adUnit=${adUnit.id}, size=${adModel.size}")

        // Detaches and destroys the view from any earlier load, so its events no longer reach a
        // callback before the new request starts.
        cleanup()
        loadCallback = callback

        val adSize = determineAdSize(container)
        log("load() determined adSize: ${adSize.getWidth()}x${adSize.getHeight()}")

        bannerView = AdManagerAdView(appContext).apply {
            this.adUnitId = adUnit.id
            this.adSize = adSize
            adListener = createAdListener()
        }

        val adRequestBuilder = AdManagerAdRequest.Builder()
        // Each value of a key becomes its own addCustomTargeting call; for example k to [a, b]
        // adds k=a and then k=b.
        parseCustomParameters(customParameters).forEach { (key, values) ->
            values.forEach { value ->
                adRequestBuilder.addCustomTargeting(key, value)
            }
        }
        val adRequest = adRequestBuilder.build()
        log("load() calling loadAd()")
        // The outcome arrives later through the listener set above, not as a return value.
        bannerView?.loadAd(adRequest)
    }

    private fun createAdListener(): AdListener = object : AdListener() {
        /**
         * play-services-ads 19.0.1 reports a failure with an error code only; it is passed on as
         * a [LoadAdError].
         */
        override fun onAdFailedToLoad(errorCode: Int) {
            onAdFailedToLoad(LoadAdError(errorCode, "Ad failed to load", "com.google.android.gms.ads", null, null))
        }

        override fun onAdLoaded() {
            log("onAdLoaded()")
            loadCallback?.onLoaded()
        }

        fun onAdFailedToLoad(error: LoadAdError) {
            log("onAdFailedToLoad: ${error.message} (${error.code}), cause=${error.cause}")
            // Captured first because cleanup clears loadCallback; the view is destroyed before the
            // caller hears of the failure, so adView is already null by then.
            val callback = loadCallback
            cleanup()
            callback?.onFailed("${error.message} (${error.code})")
        }

        override fun onAdImpression() {
            log("onAdImpression()")
            loadCallback?.onImpression()
        }

        override fun onAdClicked() {
            log("onAdClicked()")
            loadCallback?.onClicked()
        }
    }

    private fun log(message: String) {
        DebugManager.printLog("GoogleBannerLoader: $message")
    }

    /**
     * 根据 EmpowerBannerAdModel 确定 GAM AdSize
     */
    private fun determineAdSize(container: ViewGroup): AdSize = when (adModel.size) {
        "320x50" -> AdSize.BANNER
        "320x100" -> AdSize.LARGE_BANNER
        "300x250" -> AdSize.MEDIUM_RECTANGLE
        "adaptive" -> {
            // A container not yet laid out reports width 0, so the screen width is used instead;
            // for example 1080 px at density 2.75 gives 392 dp after truncation.
            val containerWidthPx = container.width.takeIf { it > 0 } ?: appContext.resources.displayMetrics.widthPixels
            val density = appContext.resources.displayMetrics.density
            val adWidthDp = (containerWidthPx / density).toInt()
            AdSize.getPortraitAnchoredAdaptiveBannerAdSize(appContext, adWidthDp)
        }
        else -> AdSize.BANNER
    }

    /**
     * 解析自定义参数 query 串为 Map.
     *
     * 格式: `"key1=val1,val2&key2=val3"`
     * - 使用 `&` 分隔键值对
     * - 使用 `=` 分隔键和值（值可包含 `=`）
     * - 使用 `,` 分隔同一键下的多个值
     * - key 仅允许字母、数字、下划线，长度 1-20
     */
    private fun parseCustomParameters(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrBlank()) return emptyMap()
        // A key with a space, a dash or more than 20 characters fails this check, and its whole
        // pair is dropped.
        val keyRegex = Regex("^[A-Za-z0-9_]{1,20}$")
        val result = raw.split("&")
            .mapNotNull { pair ->
                val parts = pair.split("=", limit = 2)
                // A pair without '=' is skipped; with limit 2, 'a=b=c' keeps 'b=c' as the value.
                if (parts.size != 2) return@mapNotNull null
                val key = parts[0].trim()
                val rawValue = parts[1].trim()
                if (!keyRegex.matches(key)) return@mapNotNull null
                if (rawValue.isEmpty()) return@mapNotNull null
                // Decoding happens before the split on commas, so an encoded %2C also separates
                // values; a malformed escape makes decode throw, and the raw text is kept.
                val decodedValue = runCatching { URLDecoder.decode(rawValue, StandardCharsets.UTF_8.name()) }
                    .getOrDefault(rawValue)
                // Within one pair, values are trimmed, blanks removed, duplicates dropped, and
                // only the first 50 kept.
                val values = decodedValue.split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .take(50)
                if (values.isEmpty()) null else key to values
            }
        // A key repeated across pairs is merged; for example 'k=a,b&k=b,c' yields k to [a, b, c].
        return result
            .groupBy({ it.first }, { it.second })
            .mapValues { (_, valuesLists) ->
                valuesLists.flatten().distinct()
            }
    }

    override val adView: View?
        get() = bannerView

    override fun onResume() {
        bannerView?.resume()
    }

    override fun onPause() {
        bannerView?.pause()
    }

    override fun destroy() {
        cleanup()
    }

    private fun cleanup() {
        loadCallback = null
        // The empty listener keeps any late event from the old view away from this loader's
        // callbacks.
        bannerView?.adListener = object : AdListener() {}
        (bannerView?.parent as? ViewGroup)?.let {
            it.removeView(bannerView)
        }
        bannerView?.destroy()
        bannerView = null
    }
}
