/*
 * Manages one DFP banner view bound to a DFPBannerViewModel. loadBannerAd builds a fresh
 * PublisherAdView on the UI thread, and the AdListener callbacks then update status, notify the
 * listener and report view and click events. Visibility drives refresh: adIsVisible starts a
 * one-second Timer that adds up seconds in totalVisibleTime, and once that count reaches the
 * model's refreshTime the banner is rebuilt through loadBannerAd. In test modes a test ad unit id
 * is used and tracking events are not sent. destroy stops the timer and detaches the view and the
 * listener.
 */
package net.lordevan.mobile.ads.managers.ad

import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdView

import java.util.Timer
import java.util.TimerTask

import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.managers.DebugManager
import net.lordevan.mobile.ads.managers.EMAManager
import net.lordevan.mobile.ads.miscellaneous.AdStatus
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel

class DFPBannerManager : AdManager {
    var banner: PublisherAdView? = null
    /**
     * Seconds the current banner has been counted as visible. It is reset only when a new banner
     * loads, so it keeps adding up across visible and invisible spells.
     */
    private var totalVisibleTime: Int = 0
    // MARK: - Variables

    var bannerModel: DFPBannerViewModel = DFPBannerViewModel()
    /**
     * A cancelled Timer cannot take new tasks, so adIsVisible replaces this with a fresh one each
     * time.
     */
    internal var refreshTimer = Timer()
    // MARK: - Calculations
    fun isAvailableFor(position: Int): Boolean {
        // Only the position in the model's constraints is compared; no other constraint is checked
        // here.
        return bannerModel.adConstraints.position == position
    }

    // MARK: - Lifecycle
    constructor() : super()

    constructor(data: DFPBannerViewModel) {
        bannerModel = data
    }

    // MARK: - Variables
    var count: Int = 1

    override fun onAdLoaded() {
        super.onAdLoaded()

        AdSessionsManager.getInstance().startSessionFor(bannerModel.adConstraints.sessionIds)
        banner?.visibility = View.VISIBLE
        // Set after super.onAdLoaded so READY is the status the listener reads in the next call.
        status = AdStatus.READY
        listener?.DFPBannerStatusChanged(this)
        DebugManager.printLog("Banner loaded for: ${bannerModel.code}")
    }

    override fun onAdFailedToLoad(failCode: Int) {
        super.onAdFailedToLoad(failCode)
        // This method does not set status itself, so the listener reads whatever status stands
        // after super.onAdFailedToLoad.
        listener?.DFPBannerStatusChanged(this)
        DebugManager.printLog("Banner failed to load with failCode: $failCode for: ${bannerModel.code}", LogLevel.ERROR)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Tracking events go out only for real ad units; every test mode skips them.
        if (!isTesting()) {
            bannerModel.sendViewEvent()
        }
        DebugManager.printLog("Banner Impression for: ${bannerModel.code}")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        status = AdStatus.WILL_LEAVE
        if (!isTesting()) {
            bannerModel.sendClickEvent()
        }
        DebugManager.printLog("Banner Clicked for: ${bannerModel.code}")
    }

    fun loadBannerAd() {
        if (!isLoadingAvailable(bannerModel.adConstraints)) return
        // All the work is posted to the UI thread because this is also reached from the refresh
        // Timer's background thread.
        EMASettings.getInstance().activity.runOnUiThread({
            banner?.visibility = View.INVISIBLE
            // The old view is detached before destroy so no late callback from it reaches this
            // manager.
            banner?.adListener = null
            banner?.destroy()
            banner = null
            status = AdStatus.INITIALIZING
            // Stopping the timer and zeroing the count restarts the refresh cycle for the new
            // banner; adIsVisible must be called again to resume counting.
            this@DFPBannerManager.cancelRefreshTimer()
            totalVisibleTime = 0
            banner = PublisherAdView(EMASettings.getInstance().activity)
            banner?.setAdSizes(*bannerModel.adSizes.toTypedArray())
            banner?.adListener = this@DFPBannerManager
            if (this@DFPBannerManager.isTesting()) {
                DebugManager.printLog("Loading test banner for ${bannerModel.adConstraints.zoneId}")
                // Only ADMOB_BANNER reaches the else branch, since isTesting admits just these
                // three modes.
                if (EMASettings.getInstance().testingType === AdTestingType.DFP_ALL || EMASettings.getInstance().testingType === AdTestingType.DFP_BANNER) {
                    banner?.adUnitId = AdTestingType.DFP_BANNER.value
                } else {
                    banner?.adUnitId = AdTestingType.ADMOB_BANNER.value
                }
            } else {
                DebugManager.printLog("Loading banner for ${bannerModel.adConstraints.zoneId} with adUnitId: ${bannerModel.code}")
                banner?.adUnitId = bannerModel.code

                // The ad view event is reported only for real ad units.
                bannerModel.sendAdView()
            }
            banner?.loadAd(EMAManager.getInstance().getDFPAdRequest(bannerModel))
        })
    }

    fun refreshBanner() {

        // Reloads the existing view without resetting totalVisibleTime or the timer, and does
        // nothing if no banner exists.
        banner?.adListener = this
        banner?.loadAd(EMAManager.getInstance().getDFPAdRequest(bannerModel))
    }

    fun adIsVisible() {
        // PRESENT is a loaded banner whose impression has been recorded; it still counts.
        if (status != AdStatus.READY && status != AdStatus.FAILED && status != AdStatus.PRESENT) {
            return
        }
        // Cancelling first keeps repeated calls from running two counting tasks at once.
        cancelRefreshTimer()
        refreshTimer = Timer()
        // Counts the visible seconds once per second
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                increaseTotalVisibleTime()
            }
        }, 0, 1000)
    }

    fun adIsInvisible() {
        cancelRefreshTimer()
    }

    fun destroy() {
        adIsInvisible()
        banner?.visibility = View.GONE
        banner?.adListener = null
        banner?.destroy()
        banner = null
        listener = null
    }

    private fun increaseTotalVisibleTime() {
        // Ticks during INITIALIZING or after a click (WILL_LEAVE) are ignored.
        if (status != AdStatus.READY && status != AdStatus.FAILED && status != AdStatus.PRESENT) {
            return
        }

        totalVisibleTime++
        if (totalVisibleTime >= bannerModel.refreshTime) {
            DebugManager.printLog("Refreshing banner for ${bannerModel.adConstraints.zoneId}")
            cancelRefreshTimer()
            loadBannerAd()
        }
    }

    internal fun cancelRefreshTimer() {
        refreshTimer.cancel()
        // purge removes the cancelled tasks from the timer's queue.
        refreshTimer.purge()
    }

    internal fun isTesting(): Boolean {
        return EMASettings.getInstance().testingType === AdTestingType.ADMOB_BANNER || EMASettings.getInstance().testingType === AdTestingType.DFP_BANNER || EMASettings.getInstance().testingType === AdTestingType.DFP_ALL
    }

    /**
     * Returns the same test unit id that loadBannerAd chooses inline.
     */
    internal fun getAdUnitIdForTestType(): String {
        return if (EMASettings.getInstance().testingType === AdTestingType.DFP_ALL || EMASettings.getInstance().testingType === AdTestingType.DFP_BANNER) {
            AdTestingType.DFP_BANNER.value
        } else {
            AdTestingType.ADMOB_BANNER.value
        }
    }
}
