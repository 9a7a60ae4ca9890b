package net.lordevan.mobile.ads.ads.rewarded

/**
 * Receives the status changes of a [RewardedAdManager]; the new status is [RewardedAdManager.status].
 */
fun interface RewardedStatusCallback {
    fun onStatusChanged(manager: RewardedAdManager)
}
