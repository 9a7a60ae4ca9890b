package net.lordevan.mobile.ads.core

import android.app.Application

/**
 * Centralized context holder for the EmpowerMobileAds SDK.
 * Encapsulates the Application instance and provides shared state management.
 */
internal object SdkContext {
    
    // ===== Core State =====
    
    private var _application: Application? = null
    
    /**
     * Returns the initialized Application context.
     * @throws IllegalStateException if SDK is not initialized.
     */
    val application: Application
        get() = _application ?: throw IllegalStateException(
            "SDK not initialized. Call EMAManager.init() first."
        )
    
    /**
     * Indicates whether the SDK has been successfully initialized.
     */
    val isInitialized: Boolean
        get() = _application != null
    
    /**
     * Application identifier used for API calls.
     */
    var appIdentifier: String = ""
        /**
         * Stays empty until initialize runs, and only initialize and reset can change it.
         */
        private set
    
    /**
     * Tracks if the app is currently in background.
     * Used by lifecycle-aware components to detect returns to foreground.
     */
    @Volatile
    var isAppInBackground: Boolean = false

    /**
     * Function form of [isAppInBackground] (callers use both forms).
     */
    @JvmName("appInBackground")
    fun isAppInBackground(): Boolean = isAppInBackground
    
    // ===== Lifecycle =====
    
    /**
     * Initializes the SDK context with the provided Application instance.
     */
    fun initialize(app: Application, identifier: String) {
        // Setting this makes isInitialized true and application readable; a second call replaces
        // both values.
        _application = app
        appIdentifier = identifier
    }
    
    /**
     * Clears the SDK context state.
     * Called during SDK destruction to release resources.
     */
    fun reset() {
        // After this, application throws again and isInitialized is false until initialize is
        // called anew.
        _application = null
        appIdentifier = ""
        isAppInBackground = false
    }
}
