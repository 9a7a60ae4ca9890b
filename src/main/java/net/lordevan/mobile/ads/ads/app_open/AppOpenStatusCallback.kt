package net.lordevan.mobile.ads.ads.app_open

/**
 * Receives the status changes of an [AppOpenAdManager]; the new status is [AppOpenAdManager.status].
 */
fun interface AppOpenStatusCallback {
    fun onStatusChanged(manager: AppOpenAdManager)
}
