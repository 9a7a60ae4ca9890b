/*
 * Open base listener for ad managers: it tracks one ad's status from the Google ad callbacks and
 * decides whether that ad may be loaded or shown. Loading is refused while ads are disabled, while
 * status is INITIALIZING, or when the session check fails for the constraints' session ids.
 * Display is refused while ads are disabled or the app is in the background, when a requested
 * status differs from the current one, or when the constraints reject the categories. Each
 * callback calls the parent method first and then sets status to READY, FAILED or PRESENT.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.AdListener
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.models.AdConstraints

open class AdManager : AdListener() {
    var listener: AdStatusListener? = null
    var status: AdStatus = AdStatus.UNDEFINED
    var constraints = AdConstraints()

    internal fun isLoadingAvailable(constraints: AdConstraints): Boolean {
        if (EMASettings.getInstance().isAdsDisabled()) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Ads are disabled.")
            return false
        }
        if (status == AdStatus.INITIALIZING) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Status initializing.")
            return false
        }
        if (!AdSessionsManager.getInstance().isSessionSatisfiedFor(constraints.sessionIds)) {
            DebugManager.printLog("Skipping load ad for ${constraints.zoneId}. Reason: Ad is in session.")
            return false
        }
        return true
    }

    internal fun isDisplayAvailable(
        categories: ArrayList<String>,
        checkStatus: AdStatus = AdStatus.UNDEFINED,
    ): Boolean {
        if (EMASettings.getInstance().isAdsDisabled()) {
            return false
        }
        if (EMASettings.getInstance().isAppInBackground()) {
            return false
        }
        // UNDEFINED means no status requirement; any other value must equal the current status.
        // For example, passing READY while status is FAILED returns false.
        if (checkStatus != AdStatus.UNDEFINED && checkStatus != status) {
            return false
        }
        // For banner and interstitial managers this overwrites the constraints field with the
        // model's. Any other subclass is checked against whatever constraints was last assigned.
        when (this) {
            is DFPBannerManager ->
                constraints = this.bannerModel.adConstraints
            is DFPInterstitialManager ->
                constraints = this.interstitialModel.adConstraints
        }
        if (!constraints.isAvailableForCategoryGroup(categories)) {
            DebugManager.printLog("Skipping display ad. Reason: Invalid categories: $categories ")
            return false
        }
        return true
    }

    /** Google Listeners*/
    override fun onAdLoaded() {
        super.onAdLoaded()
        status = AdStatus.READY
    }

    override fun onAdFailedToLoad(failCode: Int) {
        super.onAdFailedToLoad(failCode)
        status = AdStatus.FAILED
    }

    override fun onAdImpression() {
        super.onAdImpression()
        status = AdStatus.PRESENT
    }
}
