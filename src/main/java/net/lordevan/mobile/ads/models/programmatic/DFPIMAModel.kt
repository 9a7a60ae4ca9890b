/*
 * Video ad model that holds the VastModel entries parsed from the "vasts" array of its JSON.
 * getCurrentVast returns the first entry, and adds an empty placeholder first when the list is
 * empty.
 */
package net.lordevan.mobile.ads.models.programmatic

import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.models.AdModel
import net.lordevan.mobile.ads.models.VastModel
import org.json.JSONArray
import org.json.JSONObject

class DFPIMAModel internal constructor(data: JSONObject, zoneId: String) : AdModel(data, zoneId) {
    /**
     * This must stay declared above the init block so the list exists before init fills it.
     */
    var vasts = ArrayList<VastModel>()

    companion object {
        internal fun getTestAd(): DFPIMAModel {
            val testInstance = DFPIMAModel(JSONObject().put("vasts", JSONArray()), "")
            testInstance.adConstraints.categories = arrayListOf("*")
            testInstance.adConstraints.type = AdType.PREROLL
            // The vast list is empty here, so this creates a placeholder entry and gives it the
            // IMA preroll tag.
            testInstance.getCurrentVast().setVast(AdTestingType.IMA_PREROLL.value)
            return testInstance
        }
    }

    init {
        // org.json's getJSONArray throws when "vasts" is missing, so the input must include it.
        // getTestAd adds an empty array for this reason.
        val vasts = data.getJSONArray("vasts")
        var i = 0
        val len = vasts.length()
        while (i < len) {
            val json = vasts.getJSONObject(i)
            val vastModel = VastModel(json, zoneId)
            // Each entry takes its type from the outer object's "type".
            vastModel.adConstraints.type = AdType.fromValue(data.optString("type"))
            this.vasts.add(vastModel)
            i++
        }
    }

    fun getCurrentVast(): VastModel {
        if (vasts.isEmpty()) {
            vasts.add(VastModel(JSONObject(), ""))
        }
        return vasts[0]
    }
}
