/*
 * Loads one GAM or AdMob full-screen ad through AdManagerInterstitialAd and forwards its load,
 * show and interaction events to a single InterstitialLoader.LoadCallback. load first clears any
 * earlier ad and callback, then stores the new callback. The SDK answer keeps the ad only while a
 * callback is still set. The full-screen callback attached to a loaded ad reads that same field,
 * so destroy silences both load and show events. isReady and show depend on interstitialAd, which
 * is cleared after a dismissal or a failed show, so a new load is needed before the next show.
 */
package net.lordevan.mobile.ads.ads.interstitial.loaders

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import net.lordevan.mobile.ads.ads.interstitial.InterstitialLoader
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Interstitial loader for GAM / AdMob units.
 */
internal class GoogleInterstitialLoader(context: Context) : InterstitialLoader {

    override val providerName = "Google"

    private val appContext = context.applicationContext
    private var interstitialAd: AdManagerInterstitialAd? = null
    private var callback: InterstitialLoader.LoadCallback? = null

    override fun load(adUnit: EmpowerAdUnit, callback: InterstitialLoader.LoadCallback) {
        log("load() adUnit=${adUnit.id}")
        // Resets the state first, so an ad and callback from an earlier request are not carried
        // into this one.
        destroy()
        this.callback = callback
        val request = AdManagerAdRequest.Builder().apply {
            // The npa=1 targeting is added only when the non-personalized setting is on; otherwise
            // the request has no custom targeting.
            if (EMASettings.isAdsNonPersonalized) addCustomTargeting("npa", "1")
        }.build()
        // A synchronous throw from the SDK is reported through the passed callback; if the
        // exception has no message, its simple class name is reported instead.
        try {
            AdManagerInterstitialAd.load(appContext, adUnit.id, request, object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    log("onAdLoaded()")
                    // A destroy() during the request leaves no callback, and the ad is dropped.
                    val current = this@GoogleInterstitialLoader.callback ?: return
                    interstitialAd = ad
                    // The full-screen callback is attached before onLoaded, so a show started from
                    // onLoaded already delivers its events.
                    ad.fullScreenContentCallback = createFullScreenCallback()
                    current.onLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    log("onAdFailedToLoad: ${error.message} (${error.code})")
                    // The error string is the SDK message followed by its code in parentheses, the
                    // same format used for show failures.
                    this@GoogleInterstitialLoader.callback?.onFailed("${error.message} (${error.code})")
                }
            })
        } catch (e: Throwable) {
            log("load() failed: ${e.message}")
            callback.onFailed(e.message ?: e.javaClass.simpleName)
        }
    }

    private fun createFullScreenCallback() = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            log("onAdShowedFullScreenContent()")
            callback?.onShown()
        }

        override fun onAdImpression() {
            callback?.onImpression()
        }

        override fun onAdClicked() {
            callback?.onClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            log("onAdDismissedFullScreenContent()")
            // A shown ad cannot be shown twice.
            interstitialAd = null
            callback?.onDismissed()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            log("onAdFailedToShowFullScreenContent: ${error.message}")
            // A failed show also drops the ad, so isReady turns false and a later show reports
            // "not loaded".
            interstitialAd = null
            callback?.onShowFailed("${error.message} (${error.code})")
        }
    }

    override fun isReady(): Boolean = interstitialAd != null

    override fun show(activity: Activity) {
        val ad = interstitialAd
        if (ad == null) {
            // Showing before a load succeeds is reported through onShowFailed, without an
            // exception.
            callback?.onShowFailed("not loaded")
            return
        }
        ad.show(activity)
    }

    override fun destroy() {
        // Detaching the full-screen callback stops events from an ad that is still on screen from
        // reaching the cleared state.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
        callback = null
    }

    private fun log(message: String) {
        DebugManager.printLog("GoogleInterstitialLoader: $message")
    }
}
