package net.lordevan.mobile.ads.api.listeners

import net.lordevan.mobile.ads.util.AdStatus

/**
 * A listener interface to be implemented by client applications to receive
 * callbacks about the status of ad-related events from the SDK.
 */
interface AdStatusListener {
    /**
     * Called when the status of an Interstitial ad changes.
     *
     * @param adStatus The current status of the interstitial ad.
     */
    fun empowerInterstitialStatusChanged(adStatus: AdStatus) {}

    /**
     * Called when the status of an App Open ad changes.
     *
     * @param adStatus The current status of the app open ad.
     */
    fun empowerAppOpenStatusChanged(adStatus: AdStatus) {}

    /**
     * Called when the status of a banner ad changes.
     *
     * @param status The current status of the banner ad.
     * @param zoneId The zone identifier of the ad.
     * @param adUnitId The ad unit identifier of the ad.
     */
    fun bannerStatusChanged(status: AdStatus, zoneId: String, adUnitId: String) {}

    /**
     * Called when the status of a rewarded ad changes.
     *
     * @param adStatus The current status of the rewarded ad.
     */
    fun rewardedStatusChanged(adStatus: AdStatus) {}
}
