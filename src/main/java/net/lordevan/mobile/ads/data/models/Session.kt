package net.lordevan.mobile.ads.data.models

import org.json.JSONObject

/**
 * Data model representing a session.
 *
 * @property id Unique session identifier.
 * @property session Session duration.
 * @property rewardedSession Rewarded session duration.
 * @property zones List of zones associated with this session.
 * @property isActive Flag indicating whether the session is active.
 * @constructor Constructs a session with the provided properties.
 */
data class Session(
    val id: String,
    val session: Long,
    val rewardedSession: Long,
    val zones: List<Int>,
    var isActive: Boolean = false
) {
    companion object {
        /**
         * Creates a [Session] instance from the given JSON object.
         *
         * @param data The JSON data containing session details.
         * @return A [Session] instance constructed from JSON.
         */
        fun fromJson(data: JSONObject): Session {
            val id = data.optString("id")
            // Missing durations become 0.
            val session = data.optLong("session")
            val rewardedSession = data.optLong("rewardedSession")

            val zones = mutableListOf<Int>()
            // A missing array gives an empty list, and non-numeric entries become 0 through
            // optInt.
            data.optJSONArray("zones")?.let { zonesArray ->
                for (i in 0 until zonesArray.length()) {
                    zones.add(zonesArray.optInt(i))
                }
            }

            // isActive is always false for a session built from JSON.
            return Session(id, session, rewardedSession, zones)
        }
    }
}
