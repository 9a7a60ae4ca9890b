/*
 * Loads and shows one rewarded ad with the older RewardedAd API, where an ad object is created for
 * each request and loads itself. load clears earlier state, builds the request and keeps the new
 * ad in rewardedAd. Its load callbacks act only while rewardedAd is still that same instance, so
 * answers of a replaced or destroyed request are dropped. The loaded flag, together with the SDK's
 * isLoaded, gates isReady. show passes a per-show callback that maps open, close, reward and
 * failure to the LoadCallback.
 */
package net.lordevan.mobile.ads.ads.rewarded.loaders

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import net.lordevan.mobile.ads.ads.rewarded.RewardedLoader
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Rewarded loader for GAM / AdMob units, on the rewarded API of play-services-ads 19.0.1.
 */
internal class GoogleRewardedLoader(context: Context) : RewardedLoader {

    override val providerName = "Google"

    private val appContext = context.applicationContext
    private var rewardedAd: RewardedAd? = null
    private var loaded = false
    private var callback: RewardedLoader.LoadCallback? = null

    override fun load(adUnit: EmpowerAdUnit, callback: RewardedLoader.LoadCallback) {
        log("load() adUnit=${adUnit.id}")
        destroy()
        this.callback = callback
        try {
            val request = PublisherAdRequest.Builder().apply {
                // The npa=1 targeting is added only when the non-personalized setting is on.
                if (EMASettings.isAdsNonPersonalized) addCustomTargeting("npa", "1")
            }.build()
            val ad = RewardedAd(appContext, adUnit.id)
            rewardedAd = ad
            ad.loadAd(request, object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    log("onRewardedAdLoaded()")
                    // After destroy or a newer load, rewardedAd is null or another instance, so
                    // this stale answer is ignored.
                    if (rewardedAd !== ad) return
                    loaded = true
                    this@GoogleRewardedLoader.callback?.onLoaded()
                }

                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    log("onRewardedAdFailedToLoad: $errorCode")
                    if (rewardedAd !== ad) return
                    this@GoogleRewardedLoader.callback?.onFailed("error code $errorCode")
                }
            })
        } catch (e: Throwable) {
            log("load() failed: ${e.message}")
            // Clearing the ad keeps isReady false after a constructor or loadAd throw; the failure
            // goes to the passed callback.
            rewardedAd = null
            callback.onFailed(e.message ?: e.javaClass.simpleName)
        }
    }

    /**
     * Both flags are required: the loader's own success flag and the SDK's isLoaded state.
     */
    override fun isReady(): Boolean = loaded && rewardedAd?.isLoaded == true

    override fun show(activity: Activity) {
        val ad = rewardedAd
        if (ad == null || !loaded) {
            callback?.onShowFailed("not loaded")
            return
        }
        ad.show(activity, object : RewardedAdCallback() {
            override fun onRewardedAdOpened() {
                // Opening the ad is reported as shown and then as an impression, in that order.
                callback?.onShown()
                callback?.onImpression()
            }

            override fun onRewardedAdClosed() {
                // Closing ends this ad: isReady turns false and show reports "not loaded" until
                // the next load.
                loaded = false
                rewardedAd = null
                callback?.onDismissed()
            }

            override fun onUserEarnedReward(reward: RewardItem) {
                // A null reward type is passed on as an empty string; the amount is passed through
                // as given.
                callback?.onRewarded(reward.type ?: "", reward.amount)
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                loaded = false
                rewardedAd = null
                callback?.onShowFailed("error code $errorCode")
            }
        })
    }

    override fun destroy() {
        // destroy does not stop a pending request; that request's answers then fail the identity
        // check in load.
        rewardedAd = null
        loaded = false
        callback = null
    }

    private fun log(message: String) {
        DebugManager.printLog("GoogleRewardedLoader: $message")
    }
}
