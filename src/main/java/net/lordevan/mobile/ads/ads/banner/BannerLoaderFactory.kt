package net.lordevan.mobile.ads.ads.banner

import android.content.Context
import net.lordevan.mobile.ads.ads.banner.loaders.GoogleBannerLoader
import net.lordevan.mobile.ads.ads.banner.loaders.VideoBannerLoader
import net.lordevan.mobile.ads.ads.banner.loaders.VirgulBannerLoader
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel

/**
 * Picks the [BannerLoader] for an ad unit:
 * - provider "virgul": [VirgulBannerLoader] (HTML ad from the model's url)
 * - an ad unit id that is a https URL: [VideoBannerLoader] (a VAST tag played through IMA)
 * - any other non-blank id (GAM paths "/…", AdMob "ca-app-pub-…"): [GoogleBannerLoader]
 * - a blank id: null (unsupported)
 */
object BannerLoaderFactory {

    private const val PROVIDER_VIRGUL = "virgul"

    fun create(
        context: Context,
        model: EmpowerBannerAdModel,
        adUnit: EmpowerAdUnit,
        zoneId: String
    ): BannerLoader? {
        val loader: BannerLoader? = when {
            model.provider == PROVIDER_VIRGUL -> VirgulBannerLoader(context, model)
            adUnit.id.startsWith("https://") -> VideoBannerLoader(context, model)
            adUnit.id.isNotBlank() -> GoogleBannerLoader(context, model)
            else -> null
        }
        DebugManager.printLog("BannerLoaderFactory[$zoneId]: ${adUnit.id} -> ${loader?.providerName}")
        return loader
    }
}
