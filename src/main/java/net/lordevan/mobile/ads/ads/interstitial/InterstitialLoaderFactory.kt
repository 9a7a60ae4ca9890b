package net.lordevan.mobile.ads.ads.interstitial

import android.content.Context
import net.lordevan.mobile.ads.ads.interstitial.loaders.GoogleInterstitialLoader
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Picks the [InterstitialLoader] for an ad unit: every non-blank id (GAM path or AdMob id) is
 * served by Google; a blank id is unsupported (null).
 */
internal object InterstitialLoaderFactory {

    fun create(context: Context, adUnit: EmpowerAdUnit): InterstitialLoader? {
        if (adUnit.id.isBlank()) return null
        return GoogleInterstitialLoader(context)
    }
}
