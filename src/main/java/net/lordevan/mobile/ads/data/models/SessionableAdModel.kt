package net.lordevan.mobile.ads.data.models

import net.lordevan.mobile.ads.core.AdSessionsManager
import org.json.JSONObject

/**
 * Model for session-able ads.
 *
 * Extends [AdModel] and includes session management logic by reading session IDs.
 *
 * @param data JSON data defining the ad.
 * @param zoneId Zone identifier.
 * @property sessionable Indicates if the ad supports session management.
 * @property sessionIds List of session IDs associated with the ad.
 */
open class SessionableAdModel(data: JSONObject, zoneId: String) : AdModel(data, zoneId) {
    val sessionable: Boolean = data.optBoolean("sessionable", false)
    /**
     * The lookup runs once, at construction, so later changes to the zone's sessions are not
     * reflected. When sessionable is false, no lookup is made.
     */
    val sessionIds: List<String> = if (sessionable) AdSessionsManager.getSessionIdsFor(zoneId) else emptyList()
}
