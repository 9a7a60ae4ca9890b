package net.lordevan.mobile.ads.miscellaneous

/**
 * Local broadcast actions of the ad SDK; the enum name is the intent action.
 */
enum class EMAAdBroadcastType {
    /**
     * Sent when the app view is parsed and ads can be requested.
     */
    ADS_READY_FOR_DISPLAY,

    /**
     * Sent when the ads must be hidden (e.g. after a premium purchase).
     */
    HIDE_ADS
}
