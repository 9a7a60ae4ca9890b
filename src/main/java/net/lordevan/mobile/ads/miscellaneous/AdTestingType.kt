package net.lordevan.mobile.ads.miscellaneous

/**
 * Ad testing types.
 * Defines test ads from different providers and ad type.
 * Standard test codes are used for mock testing.
 * DFP non publisher specific ids are used for testing mocking.
 */
enum class AdTestingType(val value :String) {

    /**
     * No Mocking of test ads.
     * All ad requests will get returned from the server.
     */
    NONE(""),

    /**
     * AdMob standard test banner.
     * Always returns a test AdMob banner ad.
     */
    ADMOB_BANNER("ca-app-pub-3940256099942544/6300978111"),

    /**
     * AdMob standard test interstitial.
     * Always returns a test AdMob interstitial ad.
     */
    ADMOB_INTERSTIAL("ca-app-pub-3940256099942544/1033173712"),

    /**
     * Standard AdMob test unit for rewarded ads.
     */
    ADMOB_REWARDED("ca-app-pub-3940256099942544/5224354917"),

    /**
     * Standard AdMob test unit for native ads.
     */
    ADMOB_NATIVE("ca-app-pub-3940256099942544/2247696110"),

    /**
     * DFP standard test ads
     * Always returns one of the DFP standard test ads.
     */
    DFP_ALL("DFP_ALL"),

    /**
     * DFP non-publisher specific mocked banner ad.
     * Always returns a DFP standard test ad.
     */
    DFP_BANNER("/6499/example/banner"),

    /**
     * DFP non-publisher specific mocked native ad.
     * Always returns a DFP standard test ad.
     */
    DFP_NATIVE("/6499/example/native"),

    /**
     * DFP non-publisher specific mocked interstitial ad.
     * Always returns a DFP standard test ad.
     */
    DFP_INTERSTIAL("/6499/example/interstitial"),

    /**
     * Holds the same value as ADMOB_REWARDED, so the two cannot be told apart by value alone.
     */
    DFP_REWARDED("ca-app-pub-3940256099942544/5224354917"),

    /**
     * IMA sample VAST tag used for preroll testing.
     */
    IMA_PREROLL("https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=")

}
