package net.lordevan.mobile.ads.ads.rewarded

import android.content.Context
import net.lordevan.mobile.ads.ads.rewarded.loaders.GoogleRewardedLoader
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Picks the [RewardedLoader] for an ad unit: every non-blank id is served by Google; a blank id is
 * unsupported (null).
 */
internal object RewardedLoaderFactory {

    fun create(context: Context, adUnit: EmpowerAdUnit): RewardedLoader? {
        if (adUnit.id.isBlank()) return null
        return GoogleRewardedLoader(context)
    }
}
