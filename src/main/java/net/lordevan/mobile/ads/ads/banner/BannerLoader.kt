package net.lordevan.mobile.ads.ads.banner

import android.view.View
import android.view.ViewGroup
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit

/**
 * Strategy interface for loading banner ads.
 *
 * This interface provides a common contract so [BannerAdManager]
 * can load any banner ad without knowing which provider is involved.
 *
 * Lifecycle:
 * 1. [BannerLoaderFactory] creates the loader
 * 2. [load] initiates the ad load and reports results via [LoadCallback]
 * 3. The caller uses [adView] to add the ad to the UI container
 * 4. [destroy] releases resources when the ad is no longer needed
 */
interface BannerLoader {

    /**
     * The display name of this loader's provider.
     */
    val providerName: String

    /**
     * Loads a banner ad.
     *
     * The implementation is responsible for:
     * - Reporting success or failure via [callback]
     * - Setting up the adView for later retrieval via [adView]
     *
     * @param container The view container where the ad will be placed.
     * @param adUnit The ad unit configuration.
     * @param customParameters Custom parameters to pass with the ad request.
     * @param callback Callback to report load success, failure, and ad interactions.
     */
    fun load(
        container: ViewGroup,
        adUnit: EmpowerAdUnit,
        customParameters: String?,
        callback: LoadCallback,
    )

    /**
     * Returns the loaded ad's view to be added to the container.
     *
     * @return The ad view to attach, or null if no ad is loaded.
     */
    val adView: View?

    /**
     * Destroys the ad and releases resources.
     */
    fun destroy()

    /**
     * Notifies the loader that the host lifecycle has resumed.
     */
    fun onResume() {}

    /**
     * Notifies the loader that the host lifecycle has paused.
     */
    fun onPause() {}

    /**
     * Callback interface for reporting ad load and interaction results.
     */
    interface LoadCallback {
        /** Called when the ad has successfully loaded and is ready to display. */
        fun onLoaded()

        /** Called when the ad fails to load. */
        fun onFailed(error: String)

        /** Called when the user clicks the ad. */
        fun onClicked()

        /** Called when a video ad completes playback. */
        fun onVideoCompleted() {}

        /** Called when an impression is recorded (ad viewed). */
        fun onImpression()
    }
}
