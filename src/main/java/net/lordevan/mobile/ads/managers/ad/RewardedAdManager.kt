/*
 * Wraps one Google Mobile Ads RewardedAd for a DFPInterstitialModel, loading and showing it on the
 * activity held by EMASettings. loadRewardedAd checks isLoadingAvailable and the inherited status,
 * picks a test or real ad unit id, builds a new RewardedAd and starts loading it. The load and
 * show callbacks each set status and then call listener.rewardedStatusChanged. With autoLoad set,
 * the ad is shown as soon as it loads; otherwise showRewardedAd shows it later. Both fields are
 * lateinit, so rewardedModel must be set before loading, and a load must have run before
 * showRewardedAd.
 */
package net.lordevan.mobile.ads.managers.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

class RewardedAdManager: AdManager {

    /**
     * Supplies adConstraints (zoneId, autoLoad) and code, which is the ad unit id used when not
     * testing.
     */
    lateinit var rewardedModel: DFPInterstitialModel
    /**
     * A new instance replaces this on every load that passes both checks; reading it before the
     * first such load throws UninitializedPropertyAccessException.
     */
    lateinit var rewardedAd: RewardedAd

    /**
     * Leaves rewardedModel unset, so loadRewardedAd throws until the field is assigned.
     */
    constructor()

    constructor(data: DFPInterstitialModel) {
        rewardedModel = data
    }


    fun loadRewardedAd() {
        // The checks, the status change and the load start all run inside runOnUiThread, so when
        // called off the UI thread this method returns before any of them happen.
        EMASettings.getInstance().activity.runOnUiThread {
            if(isLoadingAvailable(rewardedModel.adConstraints)) {
                // An ad that is already READY is kept rather than reloaded; FAILED, CLOSED or any
                // other status starts a fresh load that replaces rewardedAd.
                if(status == AdStatus.READY) {
                    DebugManager.printLog("Skipping loading rewarded ad for ${rewardedModel.adConstraints.zoneId}. Reason: ad status ready.")
                    return@runOnUiThread
                }

                status = AdStatus.INITIALIZING

                val req = EMAManager.getInstance().getDFPAdRequest()

                // Testing type DFP_ALL or DFP_REWARDED takes the test unit id; any other type uses
                // rewardedModel.code.
                rewardedAd = if(isTesting()) {
                    DebugManager.printLog("Loading test rewarded for ${rewardedModel.adConstraints.zoneId}.")
                    RewardedAd(EMASettings.getInstance().activity.applicationContext, getAdUnitIdForTestingType())
                } else {
                    DebugManager.printLog("Loading rewarded for ${rewardedModel.adConstraints.zoneId}.")
                    RewardedAd(EMASettings.getInstance().activity.applicationContext, rewardedModel.code)
                }

                // Used only by the auto-show path in onRewardedAdLoaded; it mirrors the callback
                // built in showRewardedAd.
                val adCallback = object: RewardedAdCallback() {
                    override fun onUserEarnedReward(p0: RewardItem) {
                        this@RewardedAdManager.status = AdStatus.REWARDED
                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }

                    override fun onRewardedAdOpened() {
                        super.onRewardedAdOpened()

                        this@RewardedAdManager.status = AdStatus.OPENED
                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }

                    override fun onRewardedAdClosed() {
                        super.onRewardedAdClosed()

                        this@RewardedAdManager.status = AdStatus.CLOSED
                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }

                    override fun onRewardedAdFailedToShow(errorCode: AdError?) {
                        super.onRewardedAdFailedToShow(errorCode)

                        this@RewardedAdManager.status = AdStatus.FAILED
                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }
                }

                val listener = object : RewardedAdLoadCallback() {
                    // A failed load leaves status FAILED, so a later call to loadRewardedAd is not
                    // skipped by the READY check.
                    override fun onRewardedAdFailedToLoad(p0: LoadAdError?) {
                        super.onRewardedAdFailedToLoad(p0)
                        this@RewardedAdManager.status = AdStatus.FAILED
                        DebugManager.printLog("Rewarded failed to load for reason: ${p0?.message}")
                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }

                    override fun onRewardedAdLoaded() {
                        super.onRewardedAdLoaded()

                        this@RewardedAdManager.status = AdStatus.READY
                        // When autoLoad is true, show is called before the listener is told about
                        // READY, so the listener may see READY while the ad is already being
                        // shown.
                        if(this@RewardedAdManager.rewardedModel.adConstraints.autoLoad && this@RewardedAdManager.rewardedAd.isLoaded) {
                            this@RewardedAdManager.rewardedAd.show(EMASettings.getInstance().activity, adCallback)
                        }

                        DebugManager.printLog("Rewarded loaded for: ${this@RewardedAdManager.rewardedModel.code}")

                        this@RewardedAdManager.listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
                    }
                }
                // Load results arrive through the local load callback named listener, which only
                // shadows the manager's listener field inside this block.
                rewardedAd.loadAd(req, listener)
            }
        }
    }
    fun showRewardedAd() {
        // A new show callback is built on every call; its events drive status through OPENED,
        // REWARDED, CLOSED or FAILED.
        val adCallback = object: RewardedAdCallback() {
            // Here the reward sets REWARDED and notifies the listener before the close callback.
            override fun onUserEarnedReward(p0: RewardItem) {
                status = AdStatus.REWARDED
                listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
            }

            override fun onRewardedAdOpened() {
                super.onRewardedAdOpened()

                status = AdStatus.OPENED
                listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
            }

            override fun onRewardedAdClosed() {
                super.onRewardedAdClosed()

                status = AdStatus.CLOSED
                listener?.rewardedStatusChanged(adManager = this@RewardedAdManager)
            }

            override fun onRewardedAdFailedToShow(p0: AdError?) {
                super.onRewardedAdFailedToShow(p0)

                status = AdStatus.FAILED
                listener?.rewardedStatusChanged(this@RewardedAdManager)
            }
        }

        // If the ad has not loaded, this does nothing: status stays as it was and the listener is
        // not called.
        if(rewardedAd.isLoaded) {
            rewardedAd.show(EMASettings.getInstance().activity, adCallback)
        }
    }

    //region Helpers
    private fun isTesting(): Boolean {
        // The same pair of testing types is checked again in getAdUnitIdForTestingType, so the two
        // must be changed together.
        return EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_REWARDED
    }

    /**
     * Uses the same test as isTesting, so when called from the testing path it always returns the
     * DFP_REWARDED value.
     */
    private fun getAdUnitIdForTestingType(): String {
        if(EMASettings.getInstance().testingType == AdTestingType.DFP_ALL || EMASettings.getInstance().testingType == AdTestingType.DFP_REWARDED) {
            return AdTestingType.DFP_REWARDED.value
        }

        return AdTestingType.ADMOB_REWARDED.value
    }
    //endregion
}
