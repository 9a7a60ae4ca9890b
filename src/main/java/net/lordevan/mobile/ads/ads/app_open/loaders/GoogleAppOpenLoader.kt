package net.lordevan.mobile.ads.ads.app_open.loaders

import android.app.Activity
import android.content.Context
import net.lordevan.mobile.ads.ads.app_open.AppOpenLoader
import net.lordevan.mobile.ads.ads.interstitial.InterstitialLoader
import net.lordevan.mobile.ads.ads.interstitial.loaders.GoogleInterstitialLoader
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * App open loader for GAM / AdMob units.
 *
 * The served play-services-ads 19.0.1 has an AppOpenAd without show() and with the old load
 * callback, so an app open unit is requested and shown as a full screen GAM ad, through the
 * interstitial loader.
 */
internal class GoogleAppOpenLoader(context: Context) : AppOpenLoader {

    private val loader = GoogleInterstitialLoader(context)

    override val providerName get() = loader.providerName

    override fun load(adUnit: EmpowerAdUnit, callback: AppOpenLoader.LoadCallback) {
        loader.load(adUnit, object : InterstitialLoader.LoadCallback {
            override fun onLoaded() = callback.onLoaded()
            override fun onFailed(error: String) = callback.onFailed(error)
            override fun onClicked() = callback.onClicked()
            override fun onImpression() = callback.onImpression()
            override fun onShown() = callback.onShown()
            override fun onDismissed() = callback.onDismissed()
            override fun onShowFailed(error: String) = callback.onShowFailed(error)
        })
    }

    override fun isReady(): Boolean = loader.isReady()

    override fun show(activity: Activity) = loader.show(activity)

    override fun destroy() = loader.destroy()
}
