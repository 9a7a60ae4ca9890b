/*
 * Base ad record: the JSON constructor passes the data and zoneId to AdConstraints.setData, then
 * reads the creative code and the adview, view and click tracking URLs, each "" when absent.
 */
package net.lordevan.mobile.ads.models

import org.json.JSONObject

open class AdModel {
    var adConstraints =
        AdConstraints()
    var code = ""
    internal var adView = ""
    internal var viewEvent = ""
    internal var clickEvent = ""

    constructor()
    internal constructor(data: JSONObject, zoneId: String) {
        adConstraints.setData(data, zoneId)
        code = data.optString("code")
        adView = data.optString("adview")
        viewEvent = data.optString("view")
        clickEvent = data.optString("click")
    }

}
