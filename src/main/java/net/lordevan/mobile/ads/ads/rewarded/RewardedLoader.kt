package net.lordevan.mobile.ads.ads.rewarded

import android.app.Activity
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Strategy interface for loading and showing rewarded ads, so [RewardedAdManager] works with any
 * provider.
 */
internal interface RewardedLoader {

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
     * Callback interface for reporting ad load, show, reward and interaction results.
     */
    interface LoadCallback {
        fun onLoaded()
        fun onFailed(error: String)
        fun onClicked()
        fun onImpression()
        fun onShown()
        fun onDismissed()
        fun onShowFailed(error: String)
        fun onRewarded(type: String, amount: Int)
    }
}
