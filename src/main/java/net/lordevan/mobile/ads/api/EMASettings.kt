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

    /**
     * The settings object itself, for callers written against the old `EMASettings.instance`.
     */
    @JvmStatic
    val instance: EMASettings
        get() = this

    /**
     * Function form of [isAdsDisabled] (callers use both forms).
     */
    @JvmName("adsDisabled")
    fun isAdsDisabled(): Boolean = isAdsDisabled

    /**
     * Setter form of [isAdsDisabled], for callers written against the old settings class. Goes
     * through [EMAManager.setAdsDisabled], so disabling also removes the ads already shown.
     */
    @JvmName("changeAdsDisabled")
    fun setAdsDisabled(disabled: Boolean) {
        EMAManager.setAdsDisabled(disabled)
    }

    /**
     * Setter form of [isAdsNonPersonalized] (the consent choice of the privacy settings).
     */
    @JvmName("changeAdsNonPersonalized")
    fun setAdsNonPersonalized(nonPersonalized: Boolean) {
        isAdsNonPersonalized = nonPersonalized
    }
}
