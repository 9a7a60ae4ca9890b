package net.lordevan.mobile.ads.util

/**
 * Status of an ad, reported by the ad managers to their zones and to [net.lordevan.mobile.ads.api.listeners.AdStatusListener].
 */
enum class AdStatus {
    /** Nothing requested yet. */
    UNDEFINED,

    /** A load request is in flight. */
    INITIALIZING,

    /** The ad is loaded and can be shown. */
    READY,

    /** The ad failed to load or to show. */
    FAILED,

    /** The ad is on screen. */
    SHOWN,

    /** The ad was dismissed by the user. */
    SKIPPED,

    /** The user clicked the ad and is leaving the app. */
    WILL_LEAVE,

    /** A video ad finished playing. */
    COMPLETE_PLAYING,

    /** The user earned the reward of a rewarded ad. */
    REWARDED,

    /** A full screen ad was opened. */
    OPENED,

    /** A full screen ad was closed. */
    CLOSED
}
