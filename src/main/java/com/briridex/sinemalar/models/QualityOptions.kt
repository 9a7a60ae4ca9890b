/*
 * Serializable holder for source strings keyed in JSON as "144" through "1080" plus "default".
 * QualityOptionsDeserializer fills it, and any key it does not find stays null.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class QualityOptions : Serializable {

    @SerializedName("144")
    var p144: String? = null

    @SerializedName("360")
    var p360: String? = null

    @SerializedName("480")
    var p480: String? = null

    @SerializedName("720")
    var p720: String? = null

    @SerializedName("1080")
    var p1080: String? = null

    @SerializedName("default")
    var def: String? = null
}
