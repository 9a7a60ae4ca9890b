/*
 * Handles IMA ad events for the display manager reached through the owning loaded listener,
 * updating its playback flags, the ad session and the reported status.
 */
package net.lordevan.mobile.ads.managers.display

import com.google.ads.interactivemedia.v3.api.AdEvent

import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus

/**
 * Ad event listener
 */
internal class RequestAdsAdEventListener(private val owner: RequestAdsLoadedListener) :
    AdEvent.AdEventListener {
    override fun onAdEvent(adEvent: AdEvent) {
        // LOADED reports READY and starts playback if autoPlay is set. STARTED marks the ad as
        // shown, sends the start request when the ad system matches a fixed name, and starts the
        // session for the VAST's session ids. STARTED relies on imaModel being set, which
        // requestAds ensures before it creates the loader. COMPLETED or SKIPPED reports
        // completion, sets the flags so onResume resumes content at its saved position, and
        // releases the loader. Other events are ignored.
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                owner.manager.listener?.imaAdStatusChanged(AdStatus.READY)
                if (owner.manager.autoPlay)
                    owner.manager.player?.playWhenReady = true
            }
            AdEvent.AdEventType.STARTED -> {
                owner.manager.isAdDisplayed = true
                val ad = adEvent.ad
                if (ad.adSystem == "Virgul") {
                    EMAManager.getInstance()
                        .sendAdEvent(owner.manager.imaModel!!.currentVast!!.dfpStartRequest, "IMA preroll dfpStartRequest")
                }
                AdSessionsManager.getInstance()
                    .startSessionFor(owner.manager.imaModel!!.currentVast!!.adConstraints.sessionIds)
                owner.manager.isAdCompleted = false
            }
            AdEvent.AdEventType.COMPLETED,AdEvent.AdEventType.SKIPPED -> {
                owner.manager.listener?.imaAdStatusChanged(AdStatus.COMPLETE_PLAYING)
                owner.manager.isAdDisplayed = false
                owner.manager.isAdCompleted = true
                owner.manager.adsLoader?.apply {
                    this.release()
                }
            }
            else -> {
            }
        }
    }
}
