/*
 * Describes one showtime entry: its language, time, 3D format, extra flags and checkout link. Two
 * helpers turn short codes into Turkish display labels.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Seances : Serializable {
    var language: String? = null
    var time: String? = null

    @SerializedName("d3d_type")
    var d3dType: String? = null
    var d3d: String = ""
    var cmcts: Boolean? = null
    var extra: SeancesExtra = SeancesExtra()
    var upcoming = false
    var ticketCheckoutURL: String? = null

    companion object {
        /**
         * Codes other than the three listed, and null, come back unchanged. Matching is
         * case-sensitive, so "tr" stays "tr".
         */
        fun getLanguageType(filter: String?): String? {
            return when (filter) {
                "o" -> {
                    "Altyazılı"
                }
                "OV" -> {
                    "Orijinal, Altyazısız"
                }
                "TR" -> {
                    "Dublaj"
                }
                else -> filter
            }
        }

        /**
         * Maps only "IM" and "standard"; any other code or null passes through as given.
         */
        fun getD3DType(filter: String?): String? {
            return when (filter) {
                "IM" -> {
                    "IMAX"
                }
                "standard" -> {
                    "Standart"
                }
                else -> filter
            }
        }

    }
}
