package net.lordevan.mobile.ads.api

/**
 * Global settings for the Empower SDK.
 */
object EMASettings {
    /**
     * Flag to enable debug mode. Defaults to false.
     */
    @Volatile
    var debugMode: Boolean = false


    /**
     * Defaults to NONE, the same default the configuration builder uses.
     */
    var logLevel: LogLevel = LogLevel.NONE

    /**
     * Flag to disable all ads. Marked as @Volatile for thread safety.
     */
    @Volatile
    var isAdsDisabled: Boolean = false

    /**
     * Flag to make ads non-personalized.
     */
    var isAdsNonPersonalized: Boolean = false
}
