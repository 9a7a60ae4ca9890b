/*
 * Drives one interstitial ad unit from loading to showing and keeps its AdStatus.
 * loadInterstitial() checks settings, an ongoing load and session rules, then on a main-thread
 * scope replaces the loader built by InterstitialLoaderFactory and starts it with a LoadHandler.
 * All loader events return through that handler, which updates status, analytics and sessions and
 * notifies the listener. A failed load retries with growing delays before it ends in FAILED.
 * show() stores a completion callback that runs once, on dismiss, on show failure, or at once when
 * no ad is ready.
 */
package net.lordevan.mobile.ads.ads.interstitial

import android.app.Activity
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.core.AdSessionsManager
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerInterstitialModel
import net.lordevan.mobile.ads.util.AdStatus

internal class InterstitialAdManager(
    private val interstitialModel: EmpowerInterstitialModel,
    val empowerAdUnit: EmpowerAdUnit,
    private var listener: InterstitialStatusCallback? = null
) {
    /**
     * Written through updateStatus, except on the retry path, which quietly resets it to
     * UNDEFINED.
     */
    var status: AdStatus = AdStatus.UNDEFINED
        private set
        
    /**
     * The SupervisorJob keeps one failing coroutine from cancelling the others, and the Main
     * dispatcher runs loader creation and retries on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @Volatile
    private var isDestroyed = false
    
    private var loader: InterstitialLoader? = null
    /**
     * Counts failures since the last successful load; onLoaded resets it to 0.
     */
    private var retryAttempt = 0
    private var completionListener: (() -> Unit)? = null

    companion object {
        private const val MAX_RETRY_ATTEMPTS = 5
        private const val MAX_RETRY_EXPONENT = 6
    }

    fun loadInterstitial() {
        log("loadInterstitial() called, currentStatus=$status")
        if (!canLoadAd()) return

        // If we already have a loaded ad, skip reload
        if (isReady()) {
            log("loadInterstitial() skipped: already have valid ad")
            return
        }

        // Set right away, before the coroutine runs, so a second call in between is rejected by
        // canLoadAd.
        updateStatus(AdStatus.INITIALIZING)
        scope.launch {
            // The previous loader is destroyed before it is replaced, so only one loader is active
            // at a time.
            loader?.destroy()
            log("creating loader via InterstitialLoaderFactory")
            loader = InterstitialLoaderFactory.create(
                SdkContext.application,
                empowerAdUnit
            )
            if (loader == null) {
                log("unsupported ad unit: ${empowerAdUnit.id}")
                // An unsupported unit fails at once and is not retried.
                updateStatus(AdStatus.FAILED)
                return@launch
            }
            log("loader created: ${loader?.providerName}, starting load()")
            loader?.load(empowerAdUnit, LoadHandler())
        }
        // Sent when the load is requested, without waiting for the loader result.
        interstitialModel.sendAdView()
    }

    private fun canLoadAd(): Boolean {
        if (EMASettings.isAdsDisabled()) {
            log("loadInterstitial() aborted: ads disabled")
            return false
        }
        if (status == AdStatus.INITIALIZING) {
            log("loadInterstitial() aborted: already initializing")
            return false
        }
        // The same sessionIds are started in LoadHandler.onLoaded, so a loaded ad can hold back
        // later loads that check these sessions.
        if (!AdSessionsManager.areSessionsSatisfiedFor(interstitialModel.sessionIds)) {
            log("loadInterstitial() aborted: ad is in session")
            return false
        }
        return true
    }

    /**
     * Shows the interstitial ad if it is ready.
     * @param activity The activity from which the ad will be shown.
     * @param onComplete Optional callback that will be called when the ad is closed or if the ad is not ready.
     */
    fun show(activity: Activity, onComplete: (() -> Unit)? = null) {
        log("show() called, status=$status")
        // Stored before the readiness check; a later show() overwrites it.
        completionListener = onComplete
        val loader = loader
        if (loader != null && loader.isReady()) {
            log("showing interstitial")
            loader.show(activity)
        } else {
            log("show() failed: ad not ready")
            // When nothing is ready the callback runs at once and is cleared, so a later dismissal
            // cannot run it again.
            onComplete?.invoke()
            completionListener = null
        }
    }

    fun isReady(): Boolean {
        return loader?.isReady() ?: false
    }

    fun destroy() {
        log("destroy() called")
        isDestroyed = true
        // Cancelling the scope also ends any pending retry delay or loader-creation coroutine.
        scope.cancel()
        loader?.destroy()
        loader = null
        completionListener = null
        listener = null
    }

    private fun updateStatus(newStatus: AdStatus) {
        log("updateStatus: $status -> $newStatus")
        status = newStatus
        // In the background the status still changes but the listener is not called.
        if (SdkContext.isAppInBackground()) {
            log("listener notification deferred: app in background")
        } else {
            listener?.onStatusChanged(this)
        }
    }

    private fun scheduleRetry() {
        if (retryAttempt >= MAX_RETRY_ATTEMPTS) {
            log("max retry attempts reached")
            updateStatus(AdStatus.FAILED)
            return
        }
        // The exponent is the attempt count before the increment, so retries wait 1, 2, 4, 8 and
        // 16 seconds; a sixth failure then ends in FAILED.
        val delayMs =
            (2.0.pow(minOf(retryAttempt, MAX_RETRY_EXPONENT)) * 1000).toLong()
        retryAttempt++
        log("scheduling retry #$retryAttempt in ${delayMs}ms")
        scope.launch {
            delay(delayMs)
            if (!isDestroyed) {
                // Leave INITIALIZING so that the reload is not rejected
                status = AdStatus.UNDEFINED
                loadInterstitial()
            }
        }
    }

    private fun resetRetry() {
        retryAttempt = 0
    }

    private fun log(message: String) {
        DebugManager.printLog("InterstitialAdManager[${empowerAdUnit.id}]: $message")
    }

    private inner class LoadHandler : InterstitialLoader.LoadCallback {
        override fun onLoaded() {
            log("LoadHandler.onLoaded()")
            resetRetry()
            // Sessions start when the ad loads, not when it is shown.
            AdSessionsManager.startSessionsFor(interstitialModel.sessionIds)
            updateStatus(AdStatus.READY)
        }

        override fun onFailed(error: String) {
            log("LoadHandler.onFailed: $error")
            scheduleRetry()
        }

        override fun onClicked() {
            log("LoadHandler.onClicked()")
            updateStatus(AdStatus.WILL_LEAVE)
            interstitialModel.sendClickEvent()
        }

        override fun onImpression() {
            log("LoadHandler.onImpression()")
            interstitialModel.sendViewEvent()
        }

        override fun onShown() {
            log("LoadHandler.onShown()")
            updateStatus(AdStatus.SHOWN)
        }

        override fun onDismissed() {
            log("LoadHandler.onDismissed()")
            // Captured before updateStatus, so the callback that runs is the one stored by show(),
            // even if the status listener changes completionListener.
            val listener = completionListener
            updateStatus(AdStatus.SKIPPED)
            listener?.invoke()
            completionListener = null
        }

        override fun onShowFailed(error: String) {
            log("LoadHandler.onShowFailed: $error")
            val listener = completionListener
            // A show failure ends in FAILED and does not schedule a retry.
            updateStatus(AdStatus.FAILED)
            listener?.invoke()
            completionListener = null
        }
    }
}
