package net.lordevan.mobile.ads.data.models

/**
 * Banner sizes in dp that the ad server can ask for.
 *
 * @property width Width in dp.
 * @property height Height in dp.
 */
enum class BannerSize(val width: Int, val height: Int) {
    BANNER(320, 50),
    LARGE_BANNER(320, 100),
    MEDIUM_RECTANGLE(300, 250);

    /** The size as the ad server writes it, e.g. "320x50". */
    val sizeString: String
        get() = "${width}x$height"

    companion object {
        /**
         * "320x50" gives BANNER, "320x100" LARGE_BANNER, "300x250" MEDIUM_RECTANGLE; anything else
         * (also "adaptive" or an empty string) gives BANNER.
         */
        fun fromSizeString(size: String?): BannerSize =
            entries.firstOrNull { it.sizeString == size?.trim() } ?: BANNER
    }
}
