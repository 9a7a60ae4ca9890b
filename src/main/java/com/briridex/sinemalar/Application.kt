/*
 * Sets up logging, Firebase, Facebook, analytics, the shared DataManager and an HTTP client that
 * follows redirects when the process starts. It then starts the ad SDK and preloads the app-open
 * and interstitial ads. It also observes the whole process lifecycle: onStop sets wasInBackground,
 * and activities read and clear that flag to decide when to show an app-open ad. Activities also
 * count how many screens have been opened in navigationCount.
 */
package com.briridex.sinemalar

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import net.lordevan.mobile.ads.api.EMAConfiguration
import net.lordevan.mobile.ads.api.EMAManager
import okhttp3.OkHttpClient
import timber.log.Timber

class Application : android.app.Application(), DefaultLifecycleObserver {

    lateinit var client: OkHttpClient

    companion object {
        const val APP_OPEN_ZONE_ID = "152680"
        const val INTERSTITIAL_ZONE_ID = "161335"
        /**
         * Assigned in onCreate, so it is null until the application has been created.
         */
        var instance: com.briridex.sinemalar.Application? = null
    }

    override fun onCreate() {
        super<android.app.Application>.onCreate()
        Timber.plant(Timber.DebugTree())

        FirebaseApp.initializeApp(this)
        // Where AAR manifests are not merged, the Facebook SDK's own start-up provider is absent
        FacebookSdk.sdkInitialize(this)
        FirebaseAnalyticsManager.getInstance().setActivity(applicationContext)
        instance = this
        DataManager.getInstance().setApplication(this)
        client = OkHttpClient.Builder()
            .followSslRedirects(true)
            .followRedirects(true)
            .build()

        // A failing or incomplete ad SDK must not stop the app from starting
        try {
            EMAManager.init(
                EMAConfiguration.Builder(this, "sinemalar_android")
                    .debugMode(true)
                    .build()
            )
            // Preloaded here so BaseActivity can show them later; BaseActivity's callbacks reload
            // each zone after it is shown.
            EMAManager.loadAppOpenAd(APP_OPEN_ZONE_ID)
            EMAManager.loadInterstitialAd(INTERSTITIAL_ZONE_ID)
        } catch (e: Exception) {
            Timber.e(e, "Empower SDK init failed")
        } catch (e: NoClassDefFoundError) {
            Timber.e(e, "Empower SDK init failed - missing class")
        }

        // Observing the process lifecycle means onStop fires when the whole app leaves the
        // foreground, not on every change between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    var wasInBackground = false

    override fun onStop(owner: LifecycleOwner) {
        // Cleared by BaseActivity.onStart once it has used the flag to show an app-open ad.
        wasInBackground = true
    }

    /**
     * This override and the ones below only call the interface defaults, which do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    /**
     * Raised by BaseActivity for each newly created screen other than InitialActivity; every third
     * one shows an interstitial.
     */
    var navigationCount = 0
}
