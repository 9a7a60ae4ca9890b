package net.lordevan.mobile.ads.ads.interstitial

import android.app.Activity
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Strategy interface for loading and showing interstitial ads, so [InterstitialAdManager] works
 * with any provider.
 *
 * Lifecycle:
 * 1. [InterstitialLoaderFactory] creates the loader
 * 2. [load] requests the ad and reports through [LoadCallback]
 * 3. [show] presents it once [isReady]
 * 4. [destroy] releases it
 */
internal interface InterstitialLoader {

    /** The display name of this loader's provider. */
    val providerName: String

    /** Requests an ad for [adUnit]; results arrive through [callback]. */
    fun load(adUnit: EmpowerAdUnit, callback: LoadCallback)

    /** True when a loaded ad can be shown. */
    fun isReady(): Boolean

    /** Shows the loaded ad over [activity]. */
    fun show(activity: Activity)

    /** Releases the ad; no callback is made afterwards. */
    fun destroy()

    /**
     * Callback interface for reporting ad load, show and interaction results.
     */
    interface LoadCallback {
        fun onLoaded()
        fun onFailed(error: String)
        fun onClicked()
        fun onImpression()
        fun onShown()
        fun onDismissed()
        fun onShowFailed(error: String)
    }
}
