/*
 * Status-change callbacks, one per ad kind; each has an empty default body, so implementers
 * override only the ones they need.
 */
package net.lordevan.mobile.ads.managers.ad

import net.lordevan.mobile.ads.miscellaneous.AdStatus

interface AdStatusListener {
    @JvmDefault
    fun DFPBannerStatusChanged(manager: DFPBannerManager) {}
    @JvmDefault
    fun DFPInterstitialStatusChanged(manager: DFPInterstitialManager) {}
    @JvmDefault
    fun rewardedStatusChanged(manager: RewardedAdManager) {}
    @JvmDefault
    fun imaAdStatusChanged(status: AdStatus) {}
}
