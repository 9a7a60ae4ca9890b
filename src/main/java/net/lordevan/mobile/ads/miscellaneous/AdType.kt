package net.lordevan.mobile.ads.miscellaneous

/**
 * Ad types
 *
 * @property value value used for the type in the ad configuration
 */

enum class AdType (val value :String){

    /**
     * Undefined type
     */
    UNDEFINED("undefined"),

    /**
     * Type for advertisement inserted inside video program content.
     * The difference with preroll is not technical but more semantical.
     * A midroll is triggered at a specific point of time, e.g. 1 minute after program start,
     * or it is a relative point, e.g. after 33% of program completion.
     */
    MIDROLL ("midroll"),

    /**
     * Advertisement displayed before of program content
     */
    PREROLL ("preroll"),

    /**
     * Advertisement displayed after of program content
     */
    POSTROLL ("postroll"),

    /**
     * Advertisements playes at the moment a viewer pauses video playback.
     * Pauseroll ads are usually non-linear, i.e. pop up and float on top of program content
     * or feature as banners on pre-defined video player areas.
     */
    PAUSEROLL ("pauseroll"),

    /**
     * Type for banner ads
     */
    DFP_BANNER ("bannersdk"),

    /**
     * Type for sticky banner ads
     */
    DFP_STICKY ("sticky"),

    /**
     * Type for interstitial  ads
     */
    DFP_INTERSTIAL ("interstitial"),

    /**
     * Type for MRAID  ads
     */
    MRAID ("mraid"),

    /**
     * Type for native  ads
     */
    NATIVE ("native"),

    /**
     * Type for rewarded ads.
     */
    REWARDED ("rewarded"),

    /**
     * Type for app open ads (new SDK generation).
     */
    APP_OPEN ("appopen");

    companion object {
        /**
         * Exact, case-sensitive match on value. A null, missing or unknown value yields UNDEFINED,
         * never null. The lookup map is rebuilt on each call.
         */
        fun fromValue(value: String?) = AdType.values().associateBy(AdType::value)[value]
            ?: AdType.UNDEFINED
    }

}
