/*
 * Runs the ad configuration cycle as one process-wide instance. sendAppView requests the app-view
 * endpoint with the current ad request parameters. parseAppViewResponse then stores sessions,
 * profile targeting values and parsed ad models, and the response goes on to drive Criteo setup,
 * the interstitial session refresh count and a local ADS_READY_FOR_DISPLAY broadcast. A positive
 * refresh interval in the response makes a main-looper handler repeat the request, and process
 * start/stop events resend the app view after a long enough absence. parsedAds is the shared state
 * that the banner manager factories, initializeCriteo and getDFPAdRequest read, so they give
 * results only after a parse has filled it.
 */
package net.lordevan.mobile.ads.managers

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.InterstitialAdUnit
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.doubleclick.PublisherAdRequest

import java.io.IOException
import java.sql.Timestamp
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import net.lordevan.mobile.ads.helpers.AppViewParserListener
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager.Companion.printLog
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.managers.display.InterstitialDisplayManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.EMAAdBroadcastType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.models.AdModel
import net.lordevan.mobile.ads.models.Session
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel
import net.lordevan.mobile.ads.models.programmatic.DFPIMAModel
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

/**
 * The private constructor and the companion instance make a single shared manager, and registering
 * in init subscribes it to process start/stop events as soon as it is first created.
 */
class EMAManager private constructor() : LifecycleObserver {

    companion object {
        @JvmStatic
        val instance = EMAManager()
    }

    /**
     * Set true after an app-view response has been parsed and never reset in this class, so it
     * only tells whether a parse has completed at least once.
     */
    var isAdsReadyForDisplay: Boolean = false

    /**
     * Receives success only when the response parsed and held at least one ad; it receives failure
     * on transport errors, invalid JSON or an empty ad list.
     */
    var appViewParserListener: AppViewParserListener? = null

    /**
     * Assigned in sendAppView before the request is enqueued; the response callback relies on that
     * assignment having happened.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Created on the main looper when the first positive refresh arrives, and holds the pending
     * delayed resend.
     */
    private var appViewHandler: Handler? = null
    /**
     * Last refresh interval in milliseconds. It stays 0 until a response sets it, and at 0 any
     * return from background passes the elapsed-time check in onAppForegrounded.
     */
    private var appViewRefresh: Long = 0
    private val okHttpClient = OkHttpClient()

    /**
     * Copy-on-write, so iterations by the factories below work on a snapshot while the HTTP
     * callback thread replaces the contents.
     */
    var parsedAds: CopyOnWriteArrayList<AdModel> = CopyOnWriteArrayList()

    /**
     * Read when a scheduled resend fires; false at that moment ends the refresh chain, because no
     * further resend gets posted.
     */
    var autoRefresh: Boolean = true

    val appViewURL: String = "https://ads.example/appview"
    val pageViewURL: String = "https://ads.example/pageview"
    val ngUserEndpoint: String = "https://ads.example/nuser"

    /**
     * Replaced on every parse by the response's profile object, or by null when it is absent; each
     * of its keys becomes custom targeting in getDFPAdRequest.
     */
    private var profileValues: JSONObject? = JSONObject()

    /**
     * Taken from the response properties; an empty value makes initializeCriteo return at once.
     */
    private var criteoPublisherId: String = ""
    /**
     * Filled from the url property of the response and used as the content URL of every Google ad
     * request when non-empty.
     */
    var contentPage : String = ""

    /**
     * Keyed by zone id, it keeps the latest manager created for each zone, so the previous one for
     * that zone can be destroyed when a factory replaces it.
     */
    private val availableManagers: HashMap<String, DFPBannerManager> = hashMapOf()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        printLog("Application goes in background")
        EMASettings.instance.isAppInBackground = true
        // Stores wall-clock milliseconds so onAppForegrounded can measure the background duration;
        // without storage nothing is saved.
        AdLocalDataManager.instance.sharedPreferencesStorage?.save(
            "empower.ads.background.start.timestamp",
            Timestamp(Date().time).time
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        printLog("Application goes in foreground")
        // The flag check makes a start without a preceding stop a no-op.
        if (EMASettings.instance.isAppInBackground) {
            EMASettings.instance.isAppInBackground = false
            // A missing stored value reads as 0, which makes the elapsed time huge and forces a
            // resend.
            AdLocalDataManager.instance.sharedPreferencesStorage?.getLong(
                    "empower.ads.background.start.timestamp", 0L
            )?.let {
                // Both sides are whole seconds. Example: a refresh of 60000 ms gives a 60 s
                // threshold, so a return after 45 s sends nothing and a return after 75 s sends
                // the app view.
                if (
                    TimeUnit.MILLISECONDS.toSeconds(
                    Timestamp(Date().time).time - it
                ) >= appViewRefresh/1000) {
                        // The background flag was cleared just above, so the background check in
                        // sendAppView does not block this resend.
                        sendAppView(EMASettings.instance.getActivity().application)
                    }
            }
        }
    }

    fun sendAppView(application: Application) {
        // Handler-scheduled resends pass through this check too. A refresh that fires while the
        // app is in background is dropped, and only a later foreground return restarts the cycle.
        if (!EMASettings.instance.isAdsDisabled && !EMASettings.instance.isAppInBackground) {
            // Cancels any pending scheduled resend, so a manual or foreground call does not leave
            // two refresh chains running.
            if (appViewHandler != null) {
                printLog("AppView handler is destroyed")
                appViewHandler!!.removeCallbacksAndMessages(null)
            }
            printLog("Sending AppView")
            localBroadcastManager = LocalBroadcastManager
                .getInstance(application.applicationContext)

            val urlRequest: String =
                "$appViewURL?${EMASettings.instance.getAdRequestParams()}".replace("+", "%2B")
            printLog(urlRequest)

            // Callbacks run on OkHttp's background thread, so parsing, Criteo setup and the
            // broadcast below all happen off the main thread.
            okHttpClient.newCall(Request.Builder().url(urlRequest).build()).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // With no body, nothing is parsed and neither listener callback is called.
                    response.body?.string()?.let {
                        try {
                            // Parsing comes first so parsedAds is current before Criteo setup
                            // reads it and before the ready broadcast goes out.
                            JSONObject(it).also { responseObj ->
                                parseAppViewResponse(responseObj)

                                responseObj.optJSONObject("properties")?.let { props ->
                                    try {
                                        // A missing or non-numeric sessionRefresh makes parseInt
                                        // throw. The catch only logs, and the setter is not
                                        // called.
                                        InterstitialDisplayManager.instance.setSessionRefreshCount(
                                            Integer.parseInt(props.optString("sessionRefresh"))
                                        )
                                    } catch (e: Exception) {
                                        printLog(
                                            "AppView Interstitial Display Manager session " +
                                                "refresh: ${e.localizedMessage}", LogLevel.ERROR
                                        )
                                    }
                                    try {
                                        // optString gives an empty string for a missing key, and
                                        // initializeCriteo treats that as having no publisher id.
                                        criteoPublisherId = props.optString("criteoPublisherId")
                                        contentPage = props.optString("url")
                                        initializeCriteo(application, criteoPublisherId)
                                    } catch (e: Exception) {
                                        printLog(
                                            "AppView Criteo Error: ${e.localizedMessage}",
                                            LogLevel.ERROR
                                        )
                                    }
                                }

                                InterstitialDisplayManager.instance.resetInterstitialAd()
                                // Sent whether or not any ads were parsed, so receivers may find
                                // parsedAds empty.
                                localBroadcastManager.sendBroadcast(
                                    Intent(
                                    EMAAdBroadcastType.ADS_READY_FOR_DISPLAY.name
                                ))

                                // The response gives seconds, converted here to milliseconds, e.g.
                                // 30 becomes 30000; a missing field reads as 0 and schedules
                                // nothing.
                                val refresh = (responseObj.optInt("refresh") * 1000).toLong()

                                if (refresh > 0) {
                                    appViewRefresh = refresh
                                    printLog("Setting up next app view request with interval: $refresh")
                                    // Removes any resend queued in the meantime, so at most one
                                    // stays pending.
                                    appViewHandler?.removeCallbacksAndMessages(null)
                                    if (appViewHandler == null) appViewHandler = Handler(Looper.getMainLooper())
                                    appViewHandler?.postDelayed({
                                        // autoRefresh is read when the delay expires, not when the
                                        // resend is posted.
                                        if (autoRefresh) sendAppView(application)
                                    }, refresh)
                                }
                                // Set before the listener check, so it is true even when the
                                // listener then reports failure for an empty ad list.
                                isAdsReadyForDisplay = true
                                appViewParserListener?.let {
                                    if (parsedAds.size == 0)
                                        // The throw routes to the catch below and turns an empty
                                        // parse into onFailedAppViewParse. With no listener set,
                                        // an empty parse is not an error.
                                        throw Exception("No ads parsed.")
                                    it.onSuccessAppViewParse()
                                }
                            }
                        } catch (e: Throwable) {
                            // Also catches errors raised after the broadcast and scheduling, so a
                            // failure report does not mean those steps were skipped.
                            appViewParserListener?.onFailedAppViewParse()
                            printLog(
                                "appView response is invalid for reason ${e.message} " +
                                "with cause: ${e.stackTrace[0].methodName}", LogLevel.ERROR
                            )
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Only transport failures arrive here; HTTP error statuses go to onResponse
                    // and are treated there as a body to parse.
                    appViewParserListener?.onFailedAppViewParse()
                    printLog("appView request failed", LogLevel.ERROR)
                }
            })
        } else {
            printLog("AppView has not been sent because ads are disabled or app is in background")
        }
    }

    fun parseAppViewResponse(responseData: JSONObject?) {
        // A null response is ignored, leaving sessions, profile and ads as they were.
        responseData?.let {
            // Save NoktaID
            EMASettings.instance.setNoktaId(it)

            val version = it.optString("version")
            printLog("Parsing app view with version: $version")

            val sessions = it.optJSONArray("sessions")
            sessions?.let { sessionsJsonArray ->
                val sessionModels = arrayListOf<Session>()
                val sessionsLength = sessionsJsonArray.length()
                for (i in 0 until sessionsLength) {
                    val keyValue: JSONObject = sessionsJsonArray.optJSONObject(i)
                    sessionModels.add(Session(keyValue))
                }
                // The fresh sessions are installed first, and restoreStoredSessions runs after
                // them.
                AdSessionsManager.instance.setSessions(sessionModels)
                AdSessionsManager.instance.restoreStoredSessions()
            }

            // Overwritten even when absent, so a response without a profile clears the targeting
            // used by getDFPAdRequest.
            this.profileValues = it.optJSONObject("profile")

            // A missing ads object passes null, and parseAds then keeps the previous parsedAds.
            parseAds(it.optJSONObject("ads"))

            printLog("Parse app view response operation is complete!")
        }
    }

    /**
     * Collects models in a local list and replaces parsedAds only after every zone is handled, so
     * an early return keeps the earlier ads.
     */
    fun parseAds(zonesData: JSONObject?) {
        zonesData?.let {
            printLog("Parsing ads")
            val parsedModels = arrayListOf<AdModel>()
            val zoneKeys = it.keys()
            for (zoneId in zoneKeys) {
                // A zone entry that is not an object stops parsing and keeps the current ads
                val zoneJsonObject = it.optJSONObject(zoneId) ?: return
                // The type string picks the model. Banner and sticky zones both become banner view
                // models, interstitial and rewarded zones become interstitial models only when
                // they have a code, and the four roll positions become IMA models.
                AdType.fromValue(zoneJsonObject.optString("type")).also { adTypeEnum ->
                    printLog("Ad exist for $zoneId - ${adTypeEnum.value}");
                    when (adTypeEnum) {
                        AdType.DFP_BANNER -> {
                            DFPBannerViewModel(
                                zoneJsonObject,
                                zoneId
                            ).also { model ->
                                parsedModels.add(model)
                            }
                        }
                        AdType.DFP_STICKY -> {
                            DFPBannerViewModel(
                                zoneJsonObject,
                                zoneId
                            ).also { model ->
                                parsedModels.add(model)
                            }
                        }
                        AdType.DFP_INTERSTIAL -> {
                            // A missing code reads as an empty string, so such zones are logged
                            // and left out instead of producing a model.
                            if (zoneJsonObject.optString("code") == "") {
                                printLog(
                                    "Error: DFPInterstitial ad code value is not defined",
                                    LogLevel.ERROR
                                )
                            } else {
                                DFPInterstitialModel(
                                    zoneJsonObject,
                                    zoneId
                                ).also { model ->
                                    parsedModels.add(model)
                                }
                            }
                        }
                        AdType.PREROLL, AdType.MIDROLL, AdType.PAUSEROLL,
                        AdType.POSTROLL -> {
                            DFPIMAModel(
                                zoneJsonObject,
                                zoneId
                            ).also { model ->
                                parsedModels.add(model)
                            }
                        }
                        AdType.REWARDED -> {
                            // Rewarded zones reuse the interstitial model under the same code
                            // requirement.
                            if (zoneJsonObject.optString("code").let { code->
                                    code != null && code != ""
                                }) {
                                DFPInterstitialModel(
                                    zoneJsonObject,
                                    zoneId
                                ).also { model ->
                                    parsedModels.add(model)
                                }
                            } else {
                                printLog(
                                    "Error: DFPInterstitial ad code value is not defined",
                                    LogLevel.ERROR
                                )
                            }
                        }
                        AdType.NATIVE, AdType.MRAID -> {
                            // Not handled here.
                        }
                        else -> {
                            // Unknown types are logged and skipped; the remaining zones are still
                            // parsed.
                            printLog("Undefined AdType", LogLevel.WARNING);
                        }
                    }
                }
            }
            // Reached only when every zone entry was an object; the result replaces earlier ads
            // even when it is empty.
            parsedAds.clear()
            parsedAds.addAll(parsedModels)
        }
    }

    private val testAds : ArrayList<AdModel>
        get() {
            // Adds a test model for each ad type the configured testing type covers, skipping
            // types already in parsedAds. Banner testing can add the same banner test ad twice,
            // once each for a missing banner and a missing sticky slot.
            val ads = arrayListOf<AdModel>()
            if (arrayListOf(
                    AdTestingType.ADMOB_BANNER,
                    AdTestingType.DFP_BANNER,
                    AdTestingType.DFP_ALL)
                    .contains(EMASettings.instance.getTestingType())) {
                if (!isAdExists(AdType.DFP_BANNER))
                    ads.add(DFPBannerViewModel.getTestAd())
                if (!isAdExists(AdType.DFP_STICKY))
                    ads.add(DFPBannerViewModel.getTestAd())
            }
            if (arrayListOf(
                    AdTestingType.DFP_INTERSTIAL,
                    AdTestingType.ADMOB_INTERSTIAL)
                    .contains(EMASettings.instance.getTestingType())) {
                if (!isAdExists(AdType.DFP_INTERSTIAL))
                    ads.add(DFPInterstitialModel.getTestAd())
            }
            if (arrayListOf(AdTestingType.IMA_PREROLL)
                    .contains(EMASettings.instance.getTestingType())) {
                if (!isAdExists(AdType.PREROLL))
                    ads.add(DFPIMAModel.getTestAd())
            }
            return ads
        }

    private fun isAdExists(type: AdType) : Boolean {
        // Linear scan comparing constraint types; it returns true on the first match.
        parsedAds.forEach { model->
            if (type == model.getAdConstraints().getType()) {
                return true
            }
        }
        return false
    }

    fun muteAds() {
        // Initializes the Mobile Ads SDK with the current activity, then mutes app audio and sets
        // the app volume to zero.
        MobileAds.initialize(EMASettings.instance.getActivity())
        MobileAds.setAppMuted(true)
        MobileAds.setAppVolume(0f)
    }

    /**
     * Registers with Criteo the banner and interstitial models flagged for it, taken from the
     * current parsedAds, so it needs a prior parse. With an empty publisher id or no flagged units
     * it does nothing.
     */
    fun initializeCriteo(application: Application, criteoPublisherId: String) {
        if (criteoPublisherId == "") return

        val criteoAdUnits: ArrayList<AdUnit> = ArrayList<AdUnit>()

        this.parsedAds.forEach { model ->
            if (model is DFPBannerViewModel) {
                if (model.getAdConstraints().isCriteo()) {
                    // Banner units carry their size, e.g. a 320 by 50 model becomes a 320x50
                    // AdSize; interstitial units need only the code.
                    criteoAdUnits.add(
                        BannerAdUnit(model.getCode(), AdSize(model.getWidth(), model.getHeight())))
                }
            } else if (model is DFPInterstitialModel) {
                if (model.getAdConstraints().isCriteo()) {
                    criteoAdUnits.add(InterstitialAdUnit(model.getCode()))
                }
            }
        }

        if (criteoAdUnits.size > 0) {
            // Init errors are only logged, and getDFPAdRequest then builds requests without Criteo
            // bids.
            try {
                Criteo.Builder(application, criteoPublisherId).adUnits(criteoAdUnits).init()
            } catch (e: CriteoInitException) {
                printLog("Criteo exception: ${e.message}", LogLevel.ERROR)
            }
        }
    }

    /**
     * Creates a fresh manager for each banner model that matches the type and categories. Each new
     * manager replaces the previous one for its zone in availableManagers, and the old one is
     * destroyed.
     */
    @JvmOverloads
    fun getBannerManagers(
        adCategories: ArrayList<String> = arrayListOf("*"),
        type: AdType  = AdType.DFP_BANNER,
    ) : ArrayList<DFPBannerManager> {
        val managers = arrayListOf<DFPBannerManager>()
        this.parsedAds.forEach {model ->
            if (
                model is DFPBannerViewModel &&
                model.getAdConstraints().getType() == type &&
                model.getAdConstraints().isAvailableForCategoryGroup(adCategories)
            ) {
                DFPBannerManager(
                    bannerModel = model
                ).also { manager ->
                    val oldBannerManager = availableManagers[manager.getBannerModel().getAdConstraints().getZoneId()]
                    // runOnUiThread runs at once on the UI thread and posts otherwise, so the old
                    // manager may be destroyed after this method returns.
                    EMASettings.instance.getActivity().runOnUiThread {
                        oldBannerManager?.destroy()
                    }
                    availableManagers[manager.getBannerModel().getAdConstraints().getZoneId()] = manager
                    managers.add(manager)
                }
            }
        }
        return managers
    }

    /**
     * Uses the same zone bookkeeping as getBannerManagers but returns only the manager for the
     * last matching model in parsedAds order, or null when none match.
     */
    fun getStickyBannerManager(
        adCategories: ArrayList<String> = arrayListOf("*"),
        type: AdType = AdType.DFP_STICKY
    ) : DFPBannerManager? {
        var stickyManager: DFPBannerManager? = null
        this.parsedAds.forEach {model ->
            if (
                model is DFPBannerViewModel &&
                model.getAdConstraints().getType() == type &&
                model.getAdConstraints().isAvailableForCategoryGroup(adCategories)
            ) {
                DFPBannerManager(
                    bannerModel = model
                ).also { manager ->
                    val oldBannerManager = availableManagers[manager.getBannerModel().getAdConstraints().getZoneId()]
                    EMASettings.instance.getActivity().runOnUiThread {
                        oldBannerManager?.destroy()
                    }
                    availableManagers[manager.getBannerModel().getAdConstraints().getZoneId()] = manager
                    stickyManager = manager
                }
            }
        }
        return stickyManager
    }

    /**
     * Reuses caller-supplied managers whose zone matches a model and creates a new manager only
     * for zones that have none. The parameter shadows the availableManagers field, so this method
     * neither reads nor updates the zone map and destroys nothing.
     */
    @JvmOverloads
    fun getBannerManagersForAdPlacer(
        adCategories: ArrayList<String> = arrayListOf("*"),
        type: AdType  = AdType.DFP_BANNER,
        availableManagers: ArrayList<DFPBannerManager>,
    ) : ArrayList<DFPBannerManager> {
        val managers = arrayListOf<DFPBannerManager>()
        this.parsedAds.forEach {model ->
            if (
                model is DFPBannerViewModel &&
                model.getAdConstraints().getType() == type &&
                model.getAdConstraints().isAvailableForCategoryGroup(adCategories)
            ) {
                ArrayList<DFPBannerManager>().apply {
                    availableManagers.forEach{ manager->
                        if (manager.getBannerModel().getAdConstraints().getZoneId() == model.getAdConstraints().getZoneId()) {
                            add(manager)
                        }
                    }
                }.also {
                    // Example: two supplied managers for zone A and none for zone B give both A
                    // managers plus one new B manager.
                    if (it.isEmpty()) {
                        managers.add(DFPBannerManager(bannerModel = model))
                    } else {
                        managers.addAll(it)
                    }
                }
            }
        }
        return managers
    }

    /**
     * ad is typed Any; only banner and interstitial view models add Criteo bids, and any other
     * value yields a plain request.
     */
    internal fun getDFPAdRequest(ad: Any? = null) : PublisherAdRequest {
        val builder = PublisherAdRequest.Builder()
        val keyValues = this.profileValues?.keys()
        if (keyValues != null) {
            for (keyValue in keyValues) {
                // Each profile key becomes a custom targeting key with its value read as a string.
                builder.addCustomTargeting(keyValue, this.profileValues?.optString(keyValue))
            }
        }

        // Pass the app version
        builder.addCustomTargeting("appVersion", EMASettings.instance.getAdAppVersion())

        // Content URL
        if (contentPage.length > 0) {
            builder.setContentUrl(contentPage)
        }

        // Test Devices
        if (EMASettings.instance.getTestDevices().size > 0) {
            EMASettings.instance.getTestDevices().forEach {deviceId ->
                builder.addTestDevice(deviceId)
            }
        }

        // Handle Non Personalized Ads
        if (EMASettings.instance.isAdsNonPersonalized()) {
            @Suppress("DEPRECATION")
            Bundle().also { bundle ->
                bundle.putString("npa", "1")
                // The bundle is attached as AdMob adapter network extras, so the flag travels with
                // this request.
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            }
        }

        // Add Criteo Bids if available
        if (ad is DFPBannerViewModel) {
            try {
                ad.let { ad ->
                    val criteoInstance = Criteo.getInstance()
                    // Bids are added only for a Criteo-flagged model once an instance exists; any
                    // exception from Criteo is caught and the Google request goes ahead without
                    // bids.
                    if (ad.getAdConstraints().isCriteo() && criteoInstance != null) {
                        Criteo.getInstance().setBidsForAdUnit(
                            builder,
                            BannerAdUnit(
                                ad.getCode(),
                                AdSize(ad.getWidth(), ad.getHeight())
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                printLog("Criteo not initialized yet. Continue with google")
            }
        } else if (ad is DFPInterstitialModel) {
            try {
                ad.let { ad ->
                    val criteoInstance = Criteo.getInstance()
                    if (ad.getAdConstraints().isCriteo() && criteoInstance != null) {
                        Criteo.getInstance().setBidsForAdUnit(
                            builder,
                            InterstitialAdUnit(ad.getCode())
                        )
                    }
                }
            } catch (e: Exception) {
                printLog("Criteo not initialized yet. Continue with google")
            }
        }

        return builder.build()
    }

    fun sendAdEvent(
        event: String,
        name: String,
        adUnitId: String = ""
    ) {
        // Each placeholder becomes the current epoch milliseconds, e.g. t=[TIMESTAMP] turns into
        // t=123456789, giving every event URL a distinct value.
        val finalEventURL = if (event.contains("[TIMESTAMP]")) {
            event.replace("[TIMESTAMP]", "${Date().time}")
        } else event
        // An event string that is not a valid HTTP URL makes Request.Builder.url throw on the
        // calling thread.
        okHttpClient.newCall(
            Request.Builder()
                .url(finalEventURL).build()
        ).enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // Closed without reading the body so the connection is released; any status
                    // code counts as sent.
                    response.close()
                    if (adUnitId != "")
                        printLog("$name ad event is sent for adUnitId: $adUnitId")
                    else
                        printLog("$name ad event is sent")
                }

                override fun onFailure(call: Call, e: IOException) {
                    printLog("$name ad event is failed");
                    printLog(e.localizedMessage)
                }
            }
        )
    }
}
