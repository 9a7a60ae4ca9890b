/*
 * Holds the targeting rules for one ad, read from a JSON object: its categories, ad type,
 * placement numbers, flags and session ids. setData fills these fields, and it must run before the
 * category checks. Those checks then match a requested category list against the stored
 * categories.
 */
package net.lordevan.mobile.ads.models

import net.lordevan.mobile.ads.managers.AdSessionsManager
import net.lordevan.mobile.ads.miscellaneous.AdType
import org.json.JSONObject

class AdConstraints {
    var zoneId = ""
    var type: AdType = AdType.UNDEFINED
    var categories = ArrayList<String>()
    var position = 0
    var section = 0
    var isCriteo = false
    var postOrder = 0
    var positionRepeat = false
    var autoLoad = false
    var sessionable = false
    var sessionIds = ArrayList<String>()

    /**
     * Categories are appended, not replaced. The zone id is always added after any listed
     * categories, so an ad always matches its own zone. Missing keys fall back to the org.json
     * defaults of 0, false or "".
     */
    fun setData(data: JSONObject, zoneId: String) {
        this@AdConstraints.zoneId = zoneId
        val categories = data.optJSONArray("categories")
        if (categories != null) {
            var i = 0
            val len = categories.length()
            while (i < len) {
                val category = categories.optString(i)
                this@AdConstraints.categories.add(category)
                i++
            }
            this@AdConstraints.categories.add(zoneId)
        } else {
            this@AdConstraints.categories.add(zoneId)
        }
        // A missing or unknown "type" gives "" or an unmatched string here, and fromValue maps
        // both to UNDEFINED.
        type = AdType.fromValue(data.optString("type"))
        position = data.optInt("position")
        section = data.optInt("section")
        positionRepeat = data.optBoolean("positionRepeat")
        postOrder = data.optInt("postOrder")
        autoLoad = data.optBoolean("autoLoad")
        sessionable = data.optBoolean("sessionable")
        // Session ids are fetched only for sessionable ads; otherwise the list stays empty.
        if (sessionable) {
            val manager = AdSessionsManager.getInstance()
            sessionIds = manager.getSessionIdsFor(zoneId)
        }
        isCriteo = data.optBoolean("criteo")
    }

    fun isAvailableForCategory(desiredCategory: String):Boolean {
        return categories.contains(desiredCategory)
    }

    /**
     * An empty group never matches, and a "*" entry matches any ad. Otherwise one shared entry is
     * enough: categories ["news","z1"] with group ["sport","z1"] gives true.
     */
    fun isAvailableForCategoryGroup(categoryGroup: ArrayList<String>): Boolean {
        if (categoryGroup.isEmpty()) return false
        if (categoryGroup.contains("*")) return true
        categoryGroup.forEach { category ->
            if (isAvailableForCategory(category)) {
                return true
            }
        }
        return false
    }
}
