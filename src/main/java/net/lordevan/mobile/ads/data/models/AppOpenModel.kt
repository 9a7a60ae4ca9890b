package net.lordevan.mobile.ads.data.models

import org.json.JSONObject

/**
 * Model for application open ads.
 *
 * @param data JSON data defining the application open ad.
 * @param zoneId Zone identifier.
 */
class AppOpenModel(data: JSONObject, zoneId: String) : SessionableAdModel(data, zoneId)
