package net.lordevan.mobile.ads.data.models

import org.json.JSONObject

/**
 * Model for interstitial ads.
 *
 * Inherits parsing from [SessionableAdModel].
 *
 * @param data JSON data defining the interstitial ad.
 * @param zoneId Zone identifier.
 */
class EmpowerInterstitialModel(data: JSONObject, zoneId: String) : SessionableAdModel(data, zoneId)
