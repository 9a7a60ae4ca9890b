package net.lordevan.mobile.ads.managers.display

import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

/**
 * Registers the ad event listener once the ads manager is loaded
 */
internal class RequestAdsLoadedListener(val manager: IMADisplayManager) :
    AdsLoader.AdsLoadedListener {
    /**
     * Passes itself along so ad events can reach the manager's state.
     */
    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        adsManagerLoadedEvent.adsManager.addAdEventListener(RequestAdsAdEventListener(this))
    }
}
