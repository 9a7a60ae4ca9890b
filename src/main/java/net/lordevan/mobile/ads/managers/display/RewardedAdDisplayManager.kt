/*
 * Selects the first parsed DFPInterstitialModel whose type is REWARDED and wraps it in a
 * RewardedAdManager that reports back to this object. It loads that ad when autoLoad is on.
 * loadRewarded resets the manager and then loads. showRewarded presents the ad. Status changes are
 * logged and forwarded.
 */
package net.lordevan.mobile.ads.managers.display

import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.managers.ad.DFPInterstitialManager
import net.lordevan.mobile.ads.managers.ad.RewardedAdManager
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

/**
 * Used for displaying rewarded ads.
 */
class RewardedAdDisplayManager: AdDisplayManager() {

    /**
     * Reset rewarded ad to be loaded for displaying.
     */
    internal fun resetRewardedAd() {

        // A current manager with autoLoad off is kept rather than rebuilt.
        if (adManager!=null&&adManager?.constraints?.autoLoad == false) {
            return
        }

        if (adManager!=null && adManager is DFPInterstitialManager) {
            (adManager as DFPInterstitialManager).listener =null
        }
        adManager = null

        // The return inside the inline forEach ends the method at the first matching model.
        EMAManager.instance.parsedAds.forEach {
            if (it is DFPInterstitialModel && it.adConstraints?.type == AdType.REWARDED) {
                adManager = RewardedAdManager(it)
                (adManager as RewardedAdManager).listener = this
                if ((adManager as RewardedAdManager).constraints.autoLoad) {
                    (adManager as RewardedAdManager).loadRewardedAd()
                }
                return

            }
        }
    }

    fun loadRewarded() {
        // When the current manager has autoLoad off, the reset keeps it, so the next line loads
        // that same manager.
        resetRewardedAd()
        (adManager as? RewardedAdManager)?.loadRewardedAd()
    }

    /**
     * Does nothing unless a RewardedAdManager is current.
     */
    fun showRewarded() {
        (adManager as? RewardedAdManager)?.showRewardedAd()
    }

    // <editor-fold  AdStatusListener>
    override fun rewardedStatusChanged(manager: RewardedAdManager) {
        super.rewardedStatusChanged(manager)
        DebugManager.printLog("RewardedStatus: ${manager.status}")
        listener?.rewardedStatusChanged(manager)
    }

    // </editor-fold>

    companion object {
        @JvmStatic
        val instance = RewardedAdDisplayManager()
    }

}
