package net.lordevan.mobile.ads.api

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.MobileAds
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import net.lordevan.mobile.ads.ads.app_open.AppOpenZoneManager
import net.lordevan.mobile.ads.ads.banner.BannerZoneManager
import net.lordevan.mobile.ads.ads.interstitial.InterstitialZoneManager
import net.lordevan.mobile.ads.ads.rewarded.RewardedZoneManager
import net.lordevan.mobile.ads.api.listeners.AdStatusListener
import net.lordevan.mobile.ads.api.listeners.EMASdkReadyListener
import net.lordevan.mobile.ads.core.AdSessionsManager
import net.lordevan.mobile.ads.core.DebugManager
import net.lordevan.mobile.ads.core.SdkConstants
import net.lordevan.mobile.ads.core.SdkContext
import net.lordevan.mobile.ads.data.models.AdModel
import net.lordevan.mobile.ads.data.models.AppOpenModel
import net.lordevan.mobile.ads.data.models.EmpowerBannerAdModel
import net.lordevan.mobile.ads.data.models.EmpowerInterstitialModel
import net.lordevan.mobile.ads.data.models.Session
import net.lordevan.mobile.ads.data.models.Usage
import net.lordevan.mobile.ads.data.network.AdRequestBuilder
import net.lordevan.mobile.ads.data.storage.SharedPreferencesStorage
import net.lordevan.mobile.ads.miscellaneous.EMAAdBroadcastType
import net.lordevan.mobile.ads.miscellaneous.AdType
import org.json.JSONObject

/**
 * Facade of the Empower SDK.
 *
 * [init] stores the configuration, starts [SdkContext] and sends the app view request
 * ([AdRequestBuilder], [net.lordevan.mobile.ads.data.network.AdNetworkClient]). The response is
 * parsed into ad models and zone managers ([BannerZoneManager], [InterstitialZoneManager],
 * [RewardedZoneManager], [AppOpenZoneManager]); the Google SDK is initialized when the response
 * asks for it, and the app view is requested again after its "refresh" seconds. Load requests made
 * before all of this is done wait and run once the SDK is fully ready.
 *
 * All public calls are made on the main thread.
 */
object EMAManager {

    // ===== State read by the EMAManager*.kt pieces =====

    internal val sdkInitialized = AtomicBoolean(false)

    @Volatile
    internal var isAppViewDataReady: Boolean = false

    /** Third-party SDK initializations still running. */
    internal val pendingSdkInitializations = AtomicInteger(0)

    internal var sdkReadyListenerRef: WeakReference<EMASdkReadyListener>? = null

    /** Every ad model of the last app view response. */
    internal val parsedAds = CopyOnWriteArrayList<AdModel>()

    internal var usage: Usage? = null

    internal var appViewProperties: JSONObject? = null

    /** Whether the app view is requested again after its refresh interval. */
    @Volatile
    var autoRefresh: Boolean = true

    @Volatile
    internal var isAppRequestEvaluatedOnce: Boolean = false

    // ===== Own state =====

    private var adStatusListenerRef: WeakReference<AdStatusListener>? = null

    /** Refresh interval of the app view in ms (0 until a response sets it). */
    @Volatile
    private var appViewRefreshMs: Long = 0L

    private val googleSdkInitialized = AtomicBoolean(false)

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val bannerModels = ConcurrentHashMap<String, EmpowerBannerAdModel>()
    private val interstitialModels = ConcurrentHashMap<String, EmpowerInterstitialModel>()
    private val rewardedModels = ConcurrentHashMap<String, EmpowerInterstitialModel>()
    private val appOpenModels = ConcurrentHashMap<String, AppOpenModel>()

    /** Raw zone objects of the last response, so any zone can be built as the format asked for. */
    private val zoneJsons = ConcurrentHashMap<String, JSONObject>()

    private val interstitialZones = ConcurrentHashMap<String, InterstitialZoneManager>()
    private val rewardedZones = ConcurrentHashMap<String, RewardedZoneManager>()
    private val appOpenZones = ConcurrentHashMap<String, AppOpenZoneManager>()

    /** A banner zone shown for one owner (activity, lifecycle owner), keyed by [descriptorKey]. */
    private class BannerDescriptor(
        val zoneManager: BannerZoneManager,
        val container: WeakReference<ViewGroup>,
        val detach: () -> Unit
    )

    private val bannerDescriptors = ConcurrentHashMap<String, BannerDescriptor>()

    private class PendingBannerRequest(
        val owner: WeakReference<Any>,
        val zoneId: String,
        val container: WeakReference<ViewGroup>
    )

    private val pendingBannerRequests = ConcurrentHashMap<String, PendingBannerRequest>()
    private val pendingInterstitialZones = ConcurrentHashMap.newKeySet<String>()
    private val pendingRewardedZones = ConcurrentHashMap.newKeySet<String>()
    private val pendingAppOpenZones = ConcurrentHashMap.newKeySet<String>()

    private fun descriptorKey(ownerHash: Int, zoneId: String) = "$ownerHash:$zoneId"

    // ===== Initialization =====

    /**
     * Initializes the SDK with [configuration] and requests the app view. A second call only
     * replaces the ready listener.
     *
     * @param sdkReadyListener Told when the app view is processed (or failed).
     */
    @JvmStatic
    @JvmOverloads
    fun init(configuration: EMAConfiguration, sdkReadyListener: EMASdkReadyListener? = null) {
        sdkReadyListener?.let { sdkReadyListenerRef = WeakReference(it) }
        if (sdkInitialized.get()) {
            DebugManager.printLog("EMAManager: init() called again, ignored", LogLevel.WARNING)
            return
        }

        EMASettings.debugMode = configuration.debugMode
        EMASettings.logLevel = configuration.logLevel
        EMASettings.isAdsNonPersonalized = configuration.nonPersonalizedAds

        SdkContext.initialize(configuration.application, configuration.appAdIdentifier)
        DebugManager.printLog("EMAManager: init() appAdIdentifier=${configuration.appAdIdentifier}")

        runOnMain { observeProcessLifecycle() }

        sdkInitialized.set(true)
        sendAppView()
    }

    /** Sets the listener for the status of every ad format (held weakly). */
    @JvmStatic
    fun setAdStatusListener(listener: AdStatusListener?) {
        adStatusListenerRef = listener?.let { WeakReference(it) }
    }

    /** Sets the listener told when the app view is processed (held weakly). */
    @JvmStatic
    fun setSdkReadyListener(listener: EMASdkReadyListener?) {
        sdkReadyListenerRef = listener?.let { WeakReference(it) }
    }

    private val adStatusListener: AdStatusListener?
        get() = adStatusListenerRef?.get()

    /**
     * Tracks background/foreground: going to the background stores the time; coming back after at
     * least the refresh interval requests the app view again.
     */
    private fun observeProcessLifecycle() {
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    DebugManager.printLog("EMAManager: application goes in background")
                    SdkContext.isAppInBackground = true
                    try {
                        SharedPreferencesStorage.getInstance()
                            .save(SdkConstants.PREF_BACKGROUND_TIME, System.currentTimeMillis())
                    } catch (e: Exception) {
                        DebugManager.printLog("EMAManager: background time not stored: ${e.message}", LogLevel.WARNING)
                    }
                }

                override fun onStart(owner: LifecycleOwner) {
                    if (!SdkContext.isAppInBackground) return
                    DebugManager.printLog("EMAManager: application goes in foreground")
                    SdkContext.isAppInBackground = false
                    val since = try {
                        SharedPreferencesStorage.getInstance().getLong(SdkConstants.PREF_BACKGROUND_TIME, 0L)
                    } catch (e: Exception) {
                        0L
                    }
                    if (System.currentTimeMillis() - since >= appViewRefreshMs) {
                        sendAppView()
                    }
                }
            })
        } catch (e: Throwable) {
            DebugManager.printLog("EMAManager: process lifecycle not observed: ${e.message}", LogLevel.WARNING)
        }
    }

    /**
     * Sends the app view request to the URL built by [AdRequestBuilder] (host from the setting
     * [AdRequestBuilder.APPVIEW_URL_PROPERTY]). Nothing is sent before [init], while ads are
     * disabled or while the app is in the background.
     */
    internal fun sendAppView() {
        if (!SdkContext.isInitialized) {
            DebugManager.printLog("EMAManager: app view not sent, SDK not initialized", LogLevel.WARNING)
            return
        }
        if (EMASettings.isAdsDisabled || SdkContext.isAppInBackground) {
            DebugManager.printLog("EMAManager: app view not sent, ads disabled or app in background")
            return
        }
        val url = try {
            AdRequestBuilder.getAdRequestURL()
        } catch (e: Exception) {
            DebugManager.printLog("EMAManager: app view URL not built: ${e.message}", LogLevel.ERROR)
            return
        }
        DebugManager.printLog("EMAManager: sending app view $url")
        sendAppView(url)
    }

    // ===== App view parsing =====

    /**
     * Parses the app view response: nokta id, sessions, and the "ads" object (zone id -> zone)
     * into ad models and zone managers. Zones of an earlier response keep their running managers,
     * unless the zone changed: then its full-screen manager is built again from the new model.
     */
    internal suspend fun parseAppViewResponse(json: JSONObject) {
        AdRequestBuilder.saveNoktaId(json)
        DebugManager.printLog("EMAManager: parsing app view, version=${json.optString("version")}")

        json.optJSONArray("sessions")?.let { array ->
            val sessions = ArrayList<Session>()
            for (i in 0 until array.length()) {
                array.optJSONObject(i)?.let { sessions.add(Session.fromJson(it)) }
            }
            AdSessionsManager.setSessions(sessions)
        }

        val ads = json.optJSONObject("ads")
        if (ads != null) {
            val models = ArrayList<AdModel>()
            val newZoneJsons = HashMap<String, JSONObject>()
            val newBanners = HashMap<String, EmpowerBannerAdModel>()
            val newInterstitials = HashMap<String, EmpowerInterstitialModel>()
            val newRewarded = HashMap<String, EmpowerInterstitialModel>()
            val newAppOpens = HashMap<String, AppOpenModel>()

            for (zoneId in ads.keys()) {
                val zone = ads.optJSONObject(zoneId) ?: continue
                newZoneJsons[zoneId] = zone
                try {
                    when (AdType.fromValue(zone.optString("type"))) {
                        AdType.DFP_BANNER, AdType.DFP_STICKY, AdType.PREROLL, AdType.MIDROLL,
                        AdType.POSTROLL, AdType.PAUSEROLL, AdType.MRAID ->
                            EmpowerBannerAdModel(zone, zoneId).also { newBanners[zoneId] = it; models.add(it) }
                        AdType.DFP_INTERSTIAL ->
                            EmpowerInterstitialModel(zone, zoneId).also { newInterstitials[zoneId] = it; models.add(it) }
                        AdType.REWARDED ->
                            EmpowerInterstitialModel(zone, zoneId).also { newRewarded[zoneId] = it; models.add(it) }
                        AdType.APP_OPEN ->
                            AppOpenModel(zone, zoneId).also { newAppOpens[zoneId] = it; models.add(it) }
                        else -> DebugManager.printLog("EMAManager: zone $zoneId has an undefined type '${zone.optString("type")}'", LogLevel.WARNING)
                    }
                } catch (e: Exception) {
                    DebugManager.printLog("EMAManager: zone $zoneId not parsed: ${e.message}", LogLevel.ERROR)
                }
            }

            val changed = zoneJsons.filter { (id, old) -> newZoneJsons[id]?.toString() != old.toString() }.keys
            zoneJsons.clear(); zoneJsons.putAll(newZoneJsons)
            bannerModels.clear(); bannerModels.putAll(newBanners)
            interstitialModels.clear(); interstitialModels.putAll(newInterstitials)
            rewardedModels.clear(); rewardedModels.putAll(newRewarded)
            appOpenModels.clear(); appOpenModels.putAll(newAppOpens)
            parsedAds.clear(); parsedAds.addAll(models)
            runOnMain {
                for (id in changed) {
                    interstitialZones.remove(id)?.let { it.destroy(); loadInterstitialAd(id) }
                    rewardedZones.remove(id)?.let { it.destroy(); loadRewardedAd(id) }
                    appOpenZones.remove(id)?.let { it.destroy(); loadAppOpenAd(id) }
                }
            }
        }

        DebugManager.printLog("EMAManager: app view parsed, ${parsedAds.size} ads")
        notifyListenersAndFinalizeParsing(parsedAds.isNotEmpty())
    }

    /**
     * Marks the app view data ready and initializes the third-party SDKs the response asks for
     * ([Usage.needsGoogleSdk]); pending requests run once everything is done.
     */
    internal fun initializeSdks() {
        isAppViewDataReady = true
        if (usage?.needsGoogleSdk == true && googleSdkInitialized.compareAndSet(false, true)) {
            pendingSdkInitializations.incrementAndGet()
            val done = AtomicBoolean(false)
            val finish = {
                if (done.compareAndSet(false, true)) {
                    pendingSdkInitializations.decrementAndGet()
                    DebugManager.printLog("EMAManager: Google Mobile Ads initialized")
                    checkAndControlAdsReady()
                }
            }
            try {
                MobileAds.initialize(SdkContext.application) { finish() }
                // The initialization callback may never come (no Play services): go on anyway.
                mainHandler.postDelayed({ finish() }, GOOGLE_INIT_TIMEOUT_MS)
            } catch (e: Throwable) {
                DebugManager.printLog("EMAManager: Google Mobile Ads not initialized: ${e.message}", LogLevel.ERROR)
                finish()
            }
        }
        checkAndControlAdsReady()
    }

    /**
     * Schedules the next app view request after the response's "refresh" seconds (0 or missing:
     * no refresh).
     */
    internal fun handleAppViewRefresh(json: JSONObject) {
        val refreshMs = json.optLong("refresh") * SdkConstants.MS_TO_SECONDS
        if (refreshMs <= 0) return
        appViewRefreshMs = refreshMs
        if (autoRefresh) {
            DebugManager.printLog("EMAManager: next app view in ${refreshMs}ms")
            scheduleNextAppViewRequest(refreshMs)
        }
    }

    internal fun isFullyReady(): Boolean =
        sdkInitialized.get() && isAppViewDataReady && pendingSdkInitializations.get() == 0

    internal fun sendAdsReadyToLoadBroadcast() {
        try {
            LocalBroadcastManager.getInstance(SdkContext.application)
                .sendBroadcast(Intent(EMAAdBroadcastType.ADS_READY_FOR_DISPLAY.name))
        } catch (e: Exception) {
            DebugManager.printLog("EMAManager: ready broadcast not sent: ${e.message}", LogLevel.WARNING)
        }
    }

    // ===== Pending requests =====

    internal fun processPendingBannerRequests() {
        val requests = pendingBannerRequests.values.toList()
        pendingBannerRequests.clear()
        requests.forEach { request ->
            val owner = request.owner.get()
            val container = request.container.get()
            if (owner != null && container != null) loadBannerAd(owner, request.zoneId, container)
        }
    }

    internal fun processPendingInterstitialRequests() {
        val zones = pendingInterstitialZones.toList()
        pendingInterstitialZones.clear()
        zones.forEach { loadInterstitialAd(it) }
    }

    internal fun processPendingRewardedRequests() {
        val zones = pendingRewardedZones.toList()
        pendingRewardedZones.clear()
        zones.forEach { loadRewardedAd(it) }
    }

    internal fun processPendingAppOpenRequests() {
        val zones = pendingAppOpenZones.toList()
        pendingAppOpenZones.clear()
        zones.forEach { loadAppOpenAd(it) }
    }

    // ===== Interstitial =====

    /**
     * Loads the interstitial ads of [zoneId]; before the SDK is ready the request waits.
     */
    @JvmStatic
    fun loadInterstitialAd(zoneId: String) {
        if (EMASettings.isAdsDisabled) return
        if (!isFullyReady()) {
            DebugManager.printLog("EMAManager: interstitial $zoneId pending until SDK is ready")
            pendingInterstitialZones.add(zoneId)
            return
        }
        runOnMain {
            val zone = interstitialZones[zoneId] ?: run {
                val model = interstitialModels[zoneId]
                    ?: zoneJsons[zoneId]?.let { EmpowerInterstitialModel(it, zoneId) }
                    ?: run {
                        DebugManager.printLog("EMAManager: no interstitial zone $zoneId", LogLevel.WARNING)
                        return@runOnMain
                    }
                InterstitialZoneManager(model, adStatusListener).also { interstitialZones[zoneId] = it }
            }
            if (zone.isReady()) return@runOnMain
            zone.clear()
            zone.loadInterstitials()
        }
    }

    /**
     * Shows a ready interstitial of [zoneId]; [onComplete] runs when it is closed, or at once when
     * none can be shown.
     */
    @JvmStatic
    fun showInterstitial(zoneId: String, activity: Activity, onComplete: () -> Unit) {
        val zone = interstitialZones[zoneId]
        if (zone == null || EMASettings.isAdsDisabled) {
            onComplete()
            return
        }
        zone.showInterstitial(activity, onComplete)
    }

    @JvmStatic
    fun isInterstitialReady(zoneId: String): Boolean = interstitialZones[zoneId]?.isReady() == true

    // ===== App open =====

    /**
     * Loads the app open ads of [zoneId]; before the SDK is ready the request waits.
     */
    @JvmStatic
    fun loadAppOpenAd(zoneId: String) {
        if (EMASettings.isAdsDisabled) return
        if (!isFullyReady()) {
            DebugManager.printLog("EMAManager: app open $zoneId pending until SDK is ready")
            pendingAppOpenZones.add(zoneId)
            return
        }
        runOnMain {
            val zone = appOpenZones[zoneId] ?: run {
                val model = appOpenModels[zoneId]
                    ?: zoneJsons[zoneId]?.let { AppOpenModel(it, zoneId) }
                    ?: run {
                        DebugManager.printLog("EMAManager: no app open zone $zoneId", LogLevel.WARNING)
                        return@runOnMain
                    }
                AppOpenZoneManager(model, adStatusListener).also { appOpenZones[zoneId] = it }
            }
            if (zone.isReady()) return@runOnMain
            zone.loadAppOpenAds()
        }
    }

    /**
     * Shows a ready app open ad of [zoneId]; [onComplete] runs when it is closed, or at once when
     * none can be shown.
     */
    @JvmStatic
    fun showAppOpen(zoneId: String, activity: Activity, onComplete: () -> Unit) {
        val zone = appOpenZones[zoneId]
        if (zone == null || EMASettings.isAdsDisabled) {
            onComplete()
            return
        }
        zone.showAppOpen(activity, onComplete)
    }

    @JvmStatic
    fun isAppOpenReady(zoneId: String): Boolean = appOpenZones[zoneId]?.isReady() == true

    // ===== Rewarded =====

    /**
     * Loads the rewarded ads of [zoneId]; before the SDK is ready the request waits.
     */
    @JvmStatic
    fun loadRewardedAd(zoneId: String) {
        if (EMASettings.isAdsDisabled) return
        if (!isFullyReady()) {
            pendingRewardedZones.add(zoneId)
            return
        }
        runOnMain {
            val zone = rewardedZones[zoneId] ?: run {
                val model = rewardedModels[zoneId]
                    ?: zoneJsons[zoneId]?.let { EmpowerInterstitialModel(it, zoneId) }
                    ?: run {
                        DebugManager.printLog("EMAManager: no rewarded zone $zoneId", LogLevel.WARNING)
                        return@runOnMain
                    }
                RewardedZoneManager(model, adStatusListener).also { rewardedZones[zoneId] = it }
            }
            if (zone.isReady()) return@runOnMain
            zone.clear()
            zone.loadRewardAds()
        }
    }

    @JvmStatic
    fun showRewarded(zoneId: String, activity: Activity, onComplete: () -> Unit) {
        val zone = rewardedZones[zoneId]
        if (zone == null || EMASettings.isAdsDisabled) {
            onComplete()
            return
        }
        zone.showRewarded(activity, onComplete)
    }

    // ===== Banner =====

    /**
     * Loads the banner zone [zoneId] into [container] for [owner] (an Activity or a
     * LifecycleOwner). The banner follows the owner: paused and resumed with it, destroyed with
     * it. Loading the same zone for the same owner into another container replaces the banner;
     * into the same container it only resumes it. Before the SDK is ready the request waits.
     */
    @JvmStatic
    fun loadBannerAd(owner: Any, zoneId: String, container: ViewGroup) {
        if (EMASettings.isAdsDisabled) {
            DebugManager.printLog("EMAManager: banner $zoneId not loaded, ads disabled")
            return
        }
        val key = descriptorKey(owner.hashCode(), zoneId)
        if (!isFullyReady()) {
            DebugManager.printLog("EMAManager: banner $zoneId pending until SDK is ready")
            pendingBannerRequests[key] = PendingBannerRequest(WeakReference(owner), zoneId, WeakReference(container))
            return
        }
        runOnMain {
            val existing = bannerDescriptors[key]
            if (existing != null) {
                if (existing.container.get() === container) {
                    existing.zoneManager.adIsVisible()
                    return@runOnMain
                }
                destroyDescriptor(key)
            }

            val model = bannerModels[zoneId]
                ?: zoneJsons[zoneId]?.let { EmpowerBannerAdModel(it, zoneId) }
                ?: run {
                    DebugManager.printLog("EMAManager: no banner zone $zoneId", LogLevel.WARNING)
                    return@runOnMain
                }

            val zoneManager = BannerZoneManager(container, model, adStatusListener)
            val ownerHash = owner.hashCode()
            val detach = observeOwner(owner, ownerHash, zoneId)
            bannerDescriptors[key] = BannerDescriptor(zoneManager, WeakReference(container), detach)
            zoneManager.loadBanners()
        }
    }

    /**
     * Resumes the banner zone shown for [activity] (e.g. its row came back on screen).
     */
    @JvmStatic
    fun resumeBannerZone(activity: Activity, zoneId: String) {
        bannerDescriptors[descriptorKey(activity.hashCode(), zoneId)]?.zoneManager?.adIsVisible()
    }

    /**
     * Pauses the banner zone shown for [activity]: its refresh countdown stops.
     */
    @JvmStatic
    fun pauseBannerZone(activity: Activity, zoneId: String) {
        bannerDescriptors[descriptorKey(activity.hashCode(), zoneId)]?.zoneManager?.adIsInvisible()
    }

    /**
     * Destroys the banner zone [zoneId] of the owner whose hashCode is [ownerHash].
     */
    @JvmStatic
    fun onDescriptorDestroy(ownerHash: Int, zoneId: String) {
        val key = descriptorKey(ownerHash, zoneId)
        pendingBannerRequests.remove(key)
        runOnMain { destroyDescriptor(key) }
    }

    private fun destroyDescriptor(key: String) {
        val descriptor = bannerDescriptors.remove(key) ?: return
        descriptor.detach()
        descriptor.zoneManager.destroy()
    }

    /**
     * Follows the owner's lifecycle for one banner zone; returns the function that stops following.
     */
    private fun observeOwner(owner: Any, ownerHash: Int, zoneId: String): () -> Unit {
        val key = descriptorKey(ownerHash, zoneId)
        if (owner is LifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                val zoneManager = bannerDescriptors[key]?.zoneManager ?: return@LifecycleEventObserver
                when (event) {
                    Lifecycle.Event.ON_RESUME -> zoneManager.adIsVisible()
                    Lifecycle.Event.ON_PAUSE -> zoneManager.adIsInvisible()
                    Lifecycle.Event.ON_DESTROY -> onDescriptorDestroy(ownerHash, zoneId)
                    else -> {}
                }
            }
            val ownerRef = WeakReference(owner)
            owner.lifecycle.addObserver(observer)
            return { ownerRef.get()?.lifecycle?.removeObserver(observer) }
        }
        if (owner is Activity) {
            val application: Application = owner.application ?: SdkContext.application
            val activityRef = WeakReference(owner)
            val callbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    if (activity === activityRef.get()) bannerDescriptors[key]?.zoneManager?.adIsVisible()
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity === activityRef.get()) bannerDescriptors[key]?.zoneManager?.adIsInvisible()
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity === activityRef.get()) onDescriptorDestroy(ownerHash, zoneId)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
            application.registerActivityLifecycleCallbacks(callbacks)
            return { application.unregisterActivityLifecycleCallbacks(callbacks) }
        }
        return {}
    }

    // ===== Ads disabled =====

    /**
     * Disables or enables all ads ([EMASettings.isAdsDisabled]). Disabling destroys every banner
     * and loaded ad and tells the app through the HIDE_ADS broadcast; enabling requests the app
     * view again.
     */
    @JvmStatic
    fun setAdsDisabled(disabled: Boolean) {
        EMASettings.isAdsDisabled = disabled
        if (disabled) {
            runOnMain {
                bannerDescriptors.keys.toList().forEach { destroyDescriptor(it) }
                interstitialZones.values.forEach { it.clear() }
                appOpenZones.values.forEach { it.clear() }
                rewardedZones.values.forEach { it.clear() }
                pendingBannerRequests.clear()
                pendingInterstitialZones.clear()
                pendingAppOpenZones.clear()
                pendingRewardedZones.clear()
                if (SdkContext.isInitialized) {
                    LocalBroadcastManager.getInstance(SdkContext.application)
                        .sendBroadcast(Intent(EMAAdBroadcastType.HIDE_ADS.name))
                }
            }
        } else if (sdkInitialized.get()) {
            sendAppView()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private const val GOOGLE_INIT_TIMEOUT_MS = 5_000L
}
