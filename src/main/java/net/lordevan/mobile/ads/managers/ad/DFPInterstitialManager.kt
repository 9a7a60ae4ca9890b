/*
 * Wraps one PublisherInterstitialAd for a DFPInterstitialModel. loadInterstitial sets
 * INITIALIZING, creates the ad with a real or test unit id and loads it on the UI thread. The
 * AdListener callbacks then move status to PRESENT on open, WILL_LEAVE on click and USED on close,
 * and they notify the listener on load, failure and close. The readiness properties let callers
 * check that the ad is loaded and READY before showing it. View and click events reach the model
 * only outside the DFP test modes.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

class DFPInterstitialManager : AdManager {
    var interstitial: PublisherInterstitialAd? = null
    /**
     * Reading this before a model is assigned throws, which matters when the no-argument
     * constructor is used.
     */
    lateinit var interstitialModel: DFPInterstitialModel

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener?.DFPInterstitialStatusChanged(this)
        DebugManager.printLog("Interstitial loaded for: ${interstitialModel.code}")
    }

    override fun onAdFailedToLoad(failCode: Int) {
        super.onAdFailedToLoad(failCode)
        listener?.DFPInterstitialStatusChanged(this)
        DebugManager.printLog("Interstitial failed to load with failCode: $failCode", LogLevel.ERROR)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        status = AdStatus.PRESENT
        // The session starts on open, not on load, so an interstitial that is never shown starts
        // no session.
        AdSessionsManager.getInstance().startSessionFor(interstitialModel.adConstraints.sessionIds)
        if (!isTesting()) {
            interstitialModel.sendViewEvent()
        }
        DebugManager.printLog("Interstitial Opened for: ${interstitialModel.code}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // The view event for a shown interstitial is already sent when it opens.
        DebugManager.printLog("Interstitial Impression for: ${interstitialModel.code}")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // USED makes both readiness checks false until status is READY again.
        status = AdStatus.USED
        listener?.DFPInterstitialStatusChanged(this)
        DebugManager.printLog("Interstitial Closed for: ${interstitialModel.code}")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        status = AdStatus.WILL_LEAVE
        if (!isTesting()) {
            interstitialModel.sendClickEvent()
        }
        DebugManager.printLog("Interstitial Clicked for: ${interstitialModel.code}")
    }

    constructor() : super()

    constructor(data: DFPInterstitialModel) {
        interstitialModel = data
    }

    // Also safe to call before a model has been assigned
    internal val isReadyForPresenting: Boolean
        get() = if (this::interstitialModel.isInitialized && interstitial != null) {
            interstitial!!.isLoaded && status == AdStatus.READY
        } else false

    /**
     * Unlike isReadyForPresenting, this does not look at the model.
     */
    internal val isReadyForDisplay: Boolean
        get() = if (status != AdStatus.READY) {
            false
        } else interstitial?.isLoaded ?: false


    internal fun isTesting(): Boolean {
        // ADMOB_INTERSTIAL does not count as testing here, so in that mode the real unit id is
        // used and events are sent.
        return EMASettings.getInstance().testingType === AdTestingType.DFP_ALL || EMASettings.getInstance().testingType === AdTestingType.DFP_INTERSTIAL
    }

    internal fun getAdUnitIdForTestingType(): String {
        return if (EMASettings.getInstance().testingType === AdTestingType.DFP_ALL || EMASettings.getInstance().testingType === AdTestingType.DFP_INTERSTIAL) {
            AdTestingType.DFP_INTERSTIAL.value
        } else {
            AdTestingType.ADMOB_INTERSTIAL.value
        }
    }

    fun loadInterstitial() {
        // Needs interstitialModel to be assigned; the constraints check can stop the load before
        // status changes.
        if (!isLoadingAvailable(interstitialModel.adConstraints)) return
        status = AdStatus.INITIALIZING

        // Each call replaces any earlier ad object, so a shown or failed interstitial is reloaded
        // by calling this again.
        interstitial = PublisherInterstitialAd(EMASettings.getInstance().activity)

        if (isTesting()) {
            DebugManager.printLog("Loading test interstitial for ${interstitialModel.adConstraints.zoneId}.")
            interstitial?.adUnitId = getAdUnitIdForTestingType()
        } else {
            DebugManager.printLog("Loading interstitial for ${interstitialModel.adConstraints.zoneId} with adUnitId: ${interstitialModel.code}")
            interstitial?.adUnitId = interstitialModel.code

        }
        interstitial?.adListener = this
        // Only the load request is posted to the UI thread; the ad object is created and
        // configured on the calling thread.
        EMASettings.getInstance().activity.runOnUiThread({
            interstitial?.loadAd(EMAManager.getInstance().getDFPAdRequest(interstitialModel))
        })
    }
}
