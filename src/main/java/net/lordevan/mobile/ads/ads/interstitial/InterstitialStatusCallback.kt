package net.lordevan.mobile.ads.ads.interstitial

/**
 * Receives the status changes of an [InterstitialAdManager]; the new status is
 * [InterstitialAdManager.status].
 */
internal fun interface InterstitialStatusCallback {
    fun onStatusChanged(manager: InterstitialAdManager)
}
