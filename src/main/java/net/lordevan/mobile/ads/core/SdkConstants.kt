package net.lordevan.mobile.ads.core

/**
 * Centralized constants used throughout the EmpowerMobileAds SDK.
 */
internal object SdkConstants {
    
    // ===== Network Endpoints =====
    
    /**
     * Base URL for API communications.
     */
    const val BASE_URL = "https://ads.example/appview"

    /**
     * SDK version reported to the ad server.
     */
    const val SDK_VERSION = "5.5.1"

    /**
     * Application version reported to the ad server.
     */
    const val APP_VERSION = "44"
    
    // ===== SharedPreferences Keys =====
    
    /** Preference key for storing the Nokta ID. */
    const val PREF_NOKTA_ID = "lib.ads.noktaId"
    
    /** Preference key for storing newly generated session IDs. */
    const val PREF_SESSION_IDS = "lib.ads.session.ids"
    
    /** Preference key for storing session timestamps. */
    const val PREF_SESSION_TIMESTAMPS = "lib.ads.session.timestamps"
    
    /** Preference key for storing the App Open background timestamp. */
    const val PREF_BACKGROUND_TIME = "empower.ads.background.start.timestamp"
    
    // ===== Timing Constants =====
    
    /** Milliseconds to seconds conversion factor. */
    const val MS_TO_SECONDS = 1000L

    // ===== Tracking Placeholders =====

    /** Placeholder in event URLs that gets replaced with actual timestamp. */
    const val TIMESTAMP_PLACEHOLDER = "[TIMESTAMP]"
}
