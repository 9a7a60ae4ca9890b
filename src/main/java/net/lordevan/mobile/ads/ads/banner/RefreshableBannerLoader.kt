package net.lordevan.mobile.ads.ads.banner

import android.view.ViewGroup

/**
 * Extension of [BannerLoader] for loaders that support banner ad refresh.
 *
 * Implementations manage their own ad cache internally.
 */
interface RefreshableBannerLoader : BannerLoader {

    /**
     * Refreshes the banner ad.
     *
     * @param callback Callback to report load success, failure, and ad interactions.
     * @return true if the refresh was accepted, false if skipped.
     */
    fun refresh(callback: BannerLoader.LoadCallback): Boolean

    /**
     * Attaches the adView directly to the container.
     *
     * @param container The target container for ad placement.
     */
    fun attachToContainer(container: ViewGroup)

    /**
     * Checks whether an ad is already loaded in the SDK's internal cache.
     *
     * Used by [BannerAdManager] to recover from missed listener callbacks.
     *
     * @return true if a pre-loaded ad is available in the cache.
     */
    fun isLoadedInCache(): Boolean
}
