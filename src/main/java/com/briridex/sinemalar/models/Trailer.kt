/*
 * Describes one trailer, with its title, dates, quality options and embed data; annotated
 * properties read snake_case JSON keys. Link fields default to empty strings rather than null, and
 * Params is an empty Serializable class.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Trailer : Serializable {
    var ago: String? = null
    var id: Int = 0
    var info: String? = null
    var params: Params? = null
    var source: QualityOptions? = null
    var title: String? = null
    @SerializedName("add_date")
    var addDate: String? = null
    @SerializedName("movie_id")
    var movieId: Int? = 0
    @SerializedName("embed_video_id")
    var embedVideoId: String? = null
    @SerializedName("embed_url")
    var embedUrl: String = ""
    var url: String = ""
    var thumbnail: String = ""
}

open class Params : Serializable
