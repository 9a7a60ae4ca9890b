/*
 * Manages one rewarded ad unit. It creates a provider loader through RewardedLoaderFactory,
 * retries failed loads with exponential backoff, shows the ad, and turns loader events into an
 * AdStatus that a RewardedStatusCallback observes. A load starts in loadRewarded, and its outcome
 * comes back through the inner LoadHandler. That handler updates status, reports events to the
 * model and runs the completion callback given to show. The loader, the status and the retry
 * counter are shared by all these paths. destroy cancels the scope and releases the loader and
 * listeners, so a pending retry never reloads.
 */
package net.lordevan.mobile.ads.ads.rewarded

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lordevan.mobile.ads.api.EMASettings
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.data.models.EmpowerInterstitialModel
import net.lordevan.mobile.ads.util.AdStatus
import kotlin.math.pow

class RewardedAdManager(
    private val rewardedModel: EmpowerInterstitialModel,
    val empowerAdUnit: EmpowerAdUnit,
    private var listener: RewardedStatusCallback? = null
) {

    companion object {
        private const val MAX_RETRY_ATTEMPTS = 5
        private const val MAX_RETRY_EXPONENT = 6
    }

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others. Dispatchers.Main runs
     * loader creation, delays and retries on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var loader: RewardedLoader? = null

    private var completionListener: (() -> Unit)? = null

    private var retryAttempt = 0

    var status: AdStatus = AdStatus.UNDEFINED
        private set

    /**
     * Volatile because the delayed retry coroutine reads this flag after destroy may have set it.
     */
    @Volatile
    private var isDestroyed: Boolean = false

    // ----------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------

    fun loadRewarded() {
        log("loadRewarded() called, currentStatus=$status")

        if (!canLoadAd()) return

        if (isReady()) {
            log("loadRewarded() skipped: already have valid ad")
            return
        }

        // INITIALIZING is set before the coroutine runs, so a second call arriving meanwhile is
        // rejected by canLoadAd.
        updateStatus(AdStatus.INITIALIZING)

        scope.launch {
            // Any earlier loader is destroyed before the replacement is created, so only one
            // loader holds a LoadHandler at a time.
            loader?.destroy()

            log("creating loader via RewardedLoaderFactory")
            loader = RewardedLoaderFactory.create(
                SdkContext.application,
                empowerAdUnit
            )

            if (loader == null) {
                log("unsupported ad unit: ${empowerAdUnit.id}")
                updateStatus(AdStatus.FAILED)
                return@launch
            }

            log("loader created: ${loader?.providerName}, starting load()")
            loader?.load(empowerAdUnit, LoadHandler())
        }

        // This runs as soon as a load is requested, not when it succeeds, and may run before the
        // launched block creates the loader.
        rewardedModel.sendAdView()
    }

    private fun canLoadAd(): Boolean {
        if (EMASettings.isAdsDisabled()) {
            log("loadRewarded() aborted: ads disabled")
            return false
        }

        if (status == AdStatus.INITIALIZING) {
            log("loadRewarded() aborted: already initializing")
            return false
        }

        return true
    }

    fun show(activity: Activity, onComplete: (() -> Unit)? = null) {
        log("show() called, status=$status")

        // The callback is stored so that onDismissed or onShowFailed can run it later. Calling
        // show again before dismissal replaces the earlier callback.
        completionListener = onComplete

        if (loader?.isReady() == true) {
            log("showing rewarded ad")
            loader?.show(activity)
        } else {
            log("show() failed: ad not ready")
            // When no ad is ready, the callback runs at once, so the caller is never left waiting
            // for a dismissal that will not come.
            completionListener?.invoke()
            completionListener = null
        }
    }

    fun isReady(): Boolean {
        return loader?.isReady() == true
    }

    fun destroy() {
        log("destroy() called")
        isDestroyed = true
        scope.cancel()

        loader?.destroy()
        loader = null

        completionListener = null
        listener = null
    }

    // ----------------------------------------------------------------
    // Internal State Management
    // ----------------------------------------------------------------

    private fun updateStatus(newStatus: AdStatus) {
        log("updateStatus: $status -> $newStatus")
        // The status changes even in the background; only the notification is skipped, so the
        // listener sees the new value on its next update.
        status = newStatus

        // Don't notify listener if app is in background
        if (SdkContext.isAppInBackground()) {
            log("listener notification deferred: app in background")
            return
        }

        listener?.onStatusChanged(this)
    }

    // ----------------------------------------------------------------
    // Retry Logic
    // ----------------------------------------------------------------

    private fun scheduleRetry() {
        // retryAttempt is reset only by onLoaded. After five failures, any later failed load goes
        // straight to FAILED with no further retries.
        if (retryAttempt >= MAX_RETRY_ATTEMPTS) {
            log("max retry attempts reached")
            updateStatus(AdStatus.FAILED)
            return
        }

        // retryAttempt runs from 0 to 4, so the delays are 1000, 2000, 4000, 8000 and 16000 ms.
        // For example, 2^3 = 8 gives 8000 ms before retry #4.
        val delayMs = 1000L * 2.0.pow(retryAttempt.coerceAtMost(MAX_RETRY_EXPONENT)).toLong()
        retryAttempt++
        log("scheduling retry #$retryAttempt in ${delayMs}ms")

        scope.launch {
            delay(delayMs)
            if (!isDestroyed) {
                // Leave the INITIALIZING state so the retry is not rejected by canLoadAd()
                status = AdStatus.UNDEFINED
                loadRewarded()
            }
        }
    }

    private fun resetRetry() {
        retryAttempt = 0
    }

    // ----------------------------------------------------------------
    // Load Callback
    // ----------------------------------------------------------------

    private inner class LoadHandler : RewardedLoader.LoadCallback {

        override fun onLoaded() {
            log("LoadHandler.onLoaded()")
            resetRetry()
            updateStatus(AdStatus.READY)
        }

        override fun onFailed(error: String) {
            log("LoadHandler.onFailed: $error")
            scheduleRetry()
        }

        override fun onClicked() {
            log("LoadHandler.onClicked()")
            // A click is reported as WILL_LEAVE because the user is expected to leave the app.
            updateStatus(AdStatus.WILL_LEAVE)
            rewardedModel.sendClickEvent()
        }

        override fun onImpression() {
            log("LoadHandler.onImpression()")
            rewardedModel.sendViewEvent()
        }

        override fun onShown() {
            log("LoadHandler.onShown()")
            updateStatus(AdStatus.SHOWN)
        }

        override fun onDismissed() {
            log("LoadHandler.onDismissed()")
            // Taken and cleared before the status update so the callback runs at most once per show().
            val onComplete = completionListener
            completionListener = null
            // The status is set to SKIPPED on every dismissal, even after onRewarded has set
            // REWARDED.
            updateStatus(AdStatus.SKIPPED)
            onComplete?.invoke()
        }

        override fun onShowFailed(error: String) {
            log("LoadHandler.onShowFailed: $error")
            updateStatus(AdStatus.FAILED)
            // Unlike onDismissed, the callback here runs after the status update and is cleared
            // afterwards.
            completionListener?.invoke()
            completionListener = null
        }

        override fun onRewarded(type: String, amount: Int) {
            log("LoadHandler.onRewarded: type=$type, amount=$amount")
            updateStatus(AdStatus.REWARDED)
        }
    }

    private fun log(message: String) {
        DebugManager.printLog("RewardedAdManager[${empowerAdUnit.id}]: $message")
    }
}
