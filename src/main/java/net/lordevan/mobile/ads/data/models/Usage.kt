package net.lordevan.mobile.ads.data.models

import org.json.JSONObject

/**
 * Data class representing ad usage information.
 * Determines which ad types are enabled.
 */
data class Usage(
    val gam: Boolean = false,
    val admob: Boolean = false,
    val applovin: Boolean = false,
    val video: Boolean = false
) {
    /**
     * Returns true if Google Mobile Ads SDK needs to be initialized.
     */
    val needsGoogleSdk: Boolean
        get() = gam || admob

    companion object {
        /**
         * Creates a Usage instance from a JSON object.
         *
         * @param json The JSON object containing usage information
         * @return Usage instance with values from JSON or defaults (all false)
         */
        fun fromJson(json: JSONObject?): Usage {
            // A null object gives the same result as an object with every key missing: all flags
            // false.
            if (json == null) return Usage()
            // Each missing key falls back to false, so needsGoogleSdk is true only when gam or
            // admob is set.
            return Usage(
                gam = json.optBoolean("gam", false),
                admob = json.optBoolean("admob", false),
                applovin = json.optBoolean("applovin", false),
                video = json.optBoolean("video", false)
            )
        }
    }
}
