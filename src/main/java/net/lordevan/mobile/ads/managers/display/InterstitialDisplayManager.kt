/*
 * Picks the first parsed ad that is a DFPInterstitialModel of type DFP_INTERSTIAL, wraps it in a
 * DFPInterstitialManager with this object as its listener, and loads it. displayInterstitial then
 * decides whether to show that ad. It checks availability for the category group, a one-shot skip
 * flag and a per-session countdown. The companion exposes one shared instance. Status changes from
 * the manager go to the base class first and then to the listener.
 */
package net.lordevan.mobile.ads.managers.display

import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.DFPInterstitialManager
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

/**
 * Used for displaying interstitial ads.
 */
class InterstitialDisplayManager: AdDisplayManager() {

    var skipDisplay = false
    /**
     * Counts down on each display attempt that passes the earlier checks; once an ad is shown it
     * is set to 0.
     */
    internal var sessionRefreshCount = 1
    internal var sessionRefreshUsed = false


    /**
     * Reset interstitial ad to be loaded for displaying.
     */
    internal fun resetInterstitialAd() {

        // A current manager whose autoLoad is off is kept as is. Null constraints give null, which
        // is not false, so the reset goes ahead.
        if (adManager!=null&&adManager?.constraints?.autoLoad == false) {
            return
        }

        // Detaching the old manager stops its status callbacks from reaching this object after it
        // is dropped.
        if (adManager!=null && adManager is DFPInterstitialManager) {
            (adManager as DFPInterstitialManager).listener =null
        }
        adManager = null

        // The return inside the inline forEach leaves the whole method, so only the first matching
        // model is used.
        EMAManager.instance.parsedAds.forEach {
            if (it is DFPInterstitialModel && it.adConstraints?.type == AdType.DFP_INTERSTIAL) {
                adManager = DFPInterstitialManager(it)
                (adManager as DFPInterstitialManager).listener = this
                if ((adManager as DFPInterstitialManager).constraints.autoLoad) {
                    (adManager as DFPInterstitialManager).loadInterstitial()
                }
                return

            }
        }
    }

    fun displayInterstitial(categoryGroup: ArrayList<String> = arrayListOf("*")){
        (adManager as? DFPInterstitialManager)?.let { manager ->
            if (!manager.isDisplayAvailable(categoryGroup)) return
            if (skipDisplay) {
                skipDisplay = false
                DebugManager.printLog("Skipping displayInterstitial for once. Reason: skipDisplay is set to true")
                return
            }
            // With the default of 1, the first call drops it to 0 and goes on. With 3, the first
            // two calls return here and the third goes on. Once sessionRefreshUsed is true, no
            // call is skipped here.
            sessionRefreshCount -= 1
            if (sessionRefreshCount > 0 && !sessionRefreshUsed) {
                DebugManager.printLog("Skipping displayInterstitial. Reason: sessionRefreshCount is not 0. or session refresh count is used for the session")
                return
            }

            // If the ad is not ready, a load starts and nothing is shown on this call.
            if (manager.isReadyForPresenting) {
                sessionRefreshUsed = true
                sessionRefreshCount = 0
                showInterstitial()
            }
            else {
                manager.loadInterstitial()
            }
            skipDisplay = false
        }
    }

    fun displayInterstitial(){
        displayInterstitial(arrayListOf("*"))
    }

    /**
     * Unlike resetInterstitialAd, this always replaces the manager and loads it, whatever autoLoad
     * says.
     */
    fun loadInterstitial(){
        if (adManager != null && adManager is DFPInterstitialManager) {
            (adManager as DFPInterstitialManager).listener = null
        }
        adManager = null

        EMAManager.instance.parsedAds.forEach {
            if (it is DFPInterstitialModel && it.adConstraints?.type == AdType.DFP_INTERSTIAL) {
                adManager = DFPInterstitialManager(it)
                (adManager as DFPInterstitialManager).listener = this
                (adManager as DFPInterstitialManager).loadInterstitial()
                return
            }
        }
    }

    /**
     * Does nothing when there is no DFP manager or its interstitial is null.
     */
    fun showInterstitial() {
        (adManager as? DFPInterstitialManager)?.interstitial?.also { it.show() }
    }

    companion object {
        @JvmStatic
        val instance = InterstitialDisplayManager()
    }

    // <editor-fold  AdStatusListener>
    override fun DFPInterstitialStatusChanged(manager: DFPInterstitialManager) {
        super.DFPInterstitialStatusChanged(manager)
        listener?.DFPInterstitialStatusChanged(manager)
    }

    // </editor-fold>

}
