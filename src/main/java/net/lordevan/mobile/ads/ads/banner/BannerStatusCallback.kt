package net.lordevan.mobile.ads.ads.banner

/**
 * Receives the status changes of a [BannerAdManager]; the new status is [BannerAdManager.status].
 */
fun interface BannerStatusCallback {
    fun onStatusChanged(manager: BannerAdManager)
}
