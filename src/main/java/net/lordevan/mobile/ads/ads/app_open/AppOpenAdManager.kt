/*
 * Drives one app open ad unit through loading, showing and retrying, and reports each AdStatus
 * change to an optional listener. loadAppOpen checks the settings, the current status and the
 * session rules, then swaps any earlier loader for a new one from AppOpenLoaderFactory on a
 * main-thread scope. The inner LoadHandler receives that loader's callbacks and moves the status,
 * the sessions and the analytics events forward. show passes the activity to a ready loader and
 * keeps an optional completion callback, which the dismissal or show-failure callback runs. Failed
 * loads retry with growing delays up to a cap, and destroy cancels the scope and drops every
 * reference.
 */
package net.lordevan.mobile.ads.ads.app_open

import android.app.Activity

import kotlin.math.min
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
import net.lordevan.mobile.ads.data.models.AppOpenModel
import net.lordevan.mobile.ads.data.models.EmpowerAdUnit
import net.lordevan.mobile.ads.util.AdStatus

class AppOpenAdManager(
    private val appOpenModel: AppOpenModel,
    val empowerAdUnit: EmpowerAdUnit,
    private var listener: AppOpenStatusCallback? = null
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and Main runs loader
     * calls on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var status: AdStatus = AdStatus.UNDEFINED
        private set

    private var loader: AppOpenLoader? = null
    private var completionListener: (() -> Unit)? = null

    /**
     * Counts consecutive failed loads, goes up in scheduleRetry and goes back to zero in onLoaded.
     */
    private var retryAttempt = 0
    /**
     * Read by the delayed retry coroutine so a retry that was already waiting does not start a new
     * load after destroy.
     */
    @Volatile
    private var isDestroyed = false

    companion object {
        private const val MAX_RETRY_ATTEMPTS = 5
        private const val MAX_RETRY_EXPONENT = 6
    }

    // --------------------------------------------------
    // LOAD
    // --------------------------------------------------

    fun loadAppOpen() {
        log("loadAppOpen() called, currentStatus=$status")
        if (!canLoadAd()) return
        if (isReady()) {
            log("loadAppOpen() skipped: already have valid ad")
            return
        }

        // Set synchronously, before the coroutine runs, so a second call made in the meantime is
        // rejected by canLoadAd.
        updateStatus(AdStatus.INITIALIZING)

        scope.launch {
            // The previous loader is destroyed before the new one is created, so callbacks from a
            // stale ad cannot run the fresh completion callback.
            completionListener = null
            loader?.destroy()

            log("creating loader via AppOpenLoaderFactory")
            loader = AppOpenLoaderFactory.create(SdkContext.application, empowerAdUnit)
            if (loader == null) {
                log("unsupported ad unit: ${empowerAdUnit.id}")
                updateStatus(AdStatus.FAILED)
                return@launch
            }

            log("loader created: ${loader?.providerName}, starting load()")
            // Each load gets a new LoadHandler, and that handler reads this manager's current
            // state when a callback arrives.
            loader?.load(empowerAdUnit, LoadHandler())
        }
        // Runs once per started load, even when the factory later returns no loader.
        appOpenModel.sendAdView()
    }


    private fun canLoadAd(): Boolean {
        if (EMASettings.isAdsDisabled) {
            log("loadAppOpen() aborted: ads disabled")
            return false
        }
        if (status == AdStatus.INITIALIZING) {
            log("loadAppOpen() aborted: already initializing")
            return false
        }
        // Loading is blocked while a session registered for these ids is still open; onLoaded
        // opens those sessions.
        if (!AdSessionsManager.areSessionsSatisfiedFor(appOpenModel.sessionIds)) {
            log("loadAppOpen() aborted: ad is in session")
            return false
        }
        return true
    }

    // --------------------------------------------------
    // SHOW
    // --------------------------------------------------

    fun show(activity: Activity, onComplete: (() -> Unit)? = null) {
        log("show() called, status=$status")
        // Stored before the readiness check so the not-ready branch can run it at once.
        this.completionListener = onComplete

        if (loader?.isReady() == true) {
            log("showing app open ad")
            loader?.show(activity)
        } else {
            log("show() failed: ad not ready")
            // A caller waiting on onComplete continues right away when there is no ad, instead of
            // waiting for onDismissed.
            completionListener?.invoke()
            completionListener = null
        }
    }

    fun isReady(): Boolean {
        return loader?.isReady() == true
    }

    // --------------------------------------------------
    // DESTROY
    // --------------------------------------------------

    fun destroy() {
        log("destroy() called")
        isDestroyed = true
        // Cancelling the scope also aborts pending retry delays and any load coroutine that has
        // not started yet.
        scope.cancel()
        loader?.destroy()
        loader = null
        completionListener = null
        listener = null
    }

    // --------------------------------------------------
    // STATUS
    // --------------------------------------------------

    private fun updateStatus(newStatus: AdStatus) {
        log("updateStatus: $status -> $newStatus")
        status = newStatus

        // The status still changes in the background, but the listener is not told of it here or
        // later.
        if (SdkContext.isAppInBackground) {
            log("listener notification deferred: app in background")
            return
        }
        listener?.onStatusChanged(this)
    }

    // --------------------------------------------------
    // RETRY LOGIC
    // --------------------------------------------------

    private fun scheduleRetry() {
        // The sixth consecutive failure, with retryAttempt at 5, ends retrying with FAILED.
        if (retryAttempt >= MAX_RETRY_ATTEMPTS) {
            log("max retry attempts reached")
            updateStatus(AdStatus.FAILED)
            return
        }

        // Attempts 0 to 4 give 1000, 2000, 4000, 8000 and 16000 ms. The exponent cap of 6 (64000
        // ms) is never reached because the attempt limit stops retrying first.
        val delayMs = (2.0.pow(min(MAX_RETRY_EXPONENT, retryAttempt)) * 1000).toLong()
        retryAttempt++

        log("scheduling retry #$retryAttempt in ${delayMs}ms")
        // Reset without notifying the listener, so the INITIALIZING guard in canLoadAd does not
        // reject the retried load.
        status = AdStatus.UNDEFINED
        scope.launch {
            delay(delayMs)
            if (!isDestroyed) loadAppOpen()
        }
    }

    private fun resetRetry() {
        retryAttempt = 0
    }

    private fun log(message: String) {
        DebugManager.printLog("AppOpenAdManager[${empowerAdUnit.id}]: $message")
    }

    // --------------------------------------------------
    // INTERNAL CALLBACK
    // --------------------------------------------------

    private inner class LoadHandler : AppOpenLoader.LoadCallback {

        override fun onLoaded() {
            log("LoadHandler.onLoaded()")
            resetRetry()
            // Sessions start only when a load succeeds, which blocks later loads until
            // AdSessionsManager clears them.
            AdSessionsManager.startSessionsFor(appOpenModel.sessionIds)
            updateStatus(AdStatus.READY)
        }

        override fun onFailed(error: String) {
            log("LoadHandler.onFailed: $error")
            scheduleRetry()
        }

        override fun onClicked() {
            log("LoadHandler.onClicked()")
            updateStatus(AdStatus.WILL_LEAVE)
            appOpenModel.sendClickEvent()
        }

        override fun onImpression() {
            log("LoadHandler.onImpression()")
            appOpenModel.sendViewEvent()
        }

        override fun onShown() {
            log("LoadHandler.onShown()")
            updateStatus(AdStatus.SHOWN)
        }

        override fun onDismissed() {
            log("LoadHandler.onDismissed()")
            // Captured before updateStatus, so the callback that was pending at dismissal is the
            // one that runs, even if the listener reacts by calling show again.
            val function = completionListener
            updateStatus(AdStatus.SKIPPED)
            function?.invoke()
            completionListener = null
        }

        override fun onShowFailed(error: String) {
            log("LoadHandler.onShowFailed: $error")
            // Same capture order as onDismissed, so the caller of show continues when the ad fails
            // to appear.
            val function = completionListener
            updateStatus(AdStatus.FAILED)
            function?.invoke()
            completionListener = null
        }
    }

}
