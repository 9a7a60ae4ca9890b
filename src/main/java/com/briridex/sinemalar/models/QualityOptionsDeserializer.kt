/*
 * Gson deserializer that builds a QualityOptions by hand from a JSON object. It copies each of the
 * six quality keys only when that key holds a primitive. Any non-object input yields null instead
 * of an error.
 */
package com.briridex.sinemalar.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class QualityOptionsDeserializer : JsonDeserializer<QualityOptions?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): QualityOptions? {
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            val qualityOptions = QualityOptions()
            // The null check covers a missing key. isJsonPrimitive skips JSON null, arrays and
            // objects, so asString only runs on strings, numbers or booleans. A number such as 720
            // becomes the string "720".
            if (jsonObject.get("144") != null && jsonObject.get("144").isJsonPrimitive) {
                qualityOptions.p144 = jsonObject.get("144").asString
            }

            if (jsonObject.get("360") != null && jsonObject.get("360").isJsonPrimitive) {
                qualityOptions.p360 = jsonObject.get("360").asString
            }

            if (jsonObject.get("480") != null && jsonObject.get("480").isJsonPrimitive) {
                qualityOptions.p480 = jsonObject.get("480").asString
            }

            if (jsonObject.get("720") != null && jsonObject.get("720").isJsonPrimitive) {
                qualityOptions.p720 = jsonObject.get("720").asString
            }

            if (jsonObject.get("1080") != null && jsonObject.get("1080").isJsonPrimitive) {
                qualityOptions.p1080 = jsonObject.get("1080").asString
            }


            if (jsonObject.get("default") != null && jsonObject.get("default").isJsonPrimitive) {
                qualityOptions.def = jsonObject.get("default").asString
            }

            return qualityOptions
        } else {
            // Returning null lets a non-object value, such as a string or an array, leave the
            // field null rather than fail the parse.
            return null
        }
    }
}
