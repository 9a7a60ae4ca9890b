/*
 * Carries one series' data as a Serializable Gson model: annotated properties read snake_case JSON
 * keys, and the rest use their own names. Two helpers turn the actor and genre lists into
 * comma-separated display text.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

open class Series : Serializable {
    var actors : ArrayList<Person> = arrayListOf()
    var countries: ArrayList<Country>? = null
    var directors: ArrayList<Person>? = null
    var duration: Long = 0
    var genres: ArrayList<String>? = null
    var id: Int = 0
    var image: String? = null
    var listType: String? = null
    var name: String? = null
    @SerializedName("org_name")
    var originalName: String? = null
    @SerializedName("produce_year")
    var produceYear = 0
    @SerializedName("pub_date_formatted")
    var pubDateFormatted: String? = null
    @SerializedName("pub_date_iso")
    var pubDateIso: String? = null
    @SerializedName("pubdate_str")
    var pubDateStr: String? = null
    var rating: Double = 0.0
    @SerializedName("rating_count")
    var ratingCount: Int = 0
    var score: Int = 0
    var summary: String? = null
    var trailer: Trailer? = null
    var trailers: ArrayList<Trailer>? = null
    var type: String? = null
    var url: String? = null
    @SerializedName("voting_enabled")
    var votingEnabled: Boolean? = null
    var writers: ArrayList<Person>? = null
    /**
     * Puts ", " after every name but the last, so actors A, B, C give "A, B, C"; an empty list
     * gives an empty string.
     */
    fun getActorList() : String{
        var actorsString = ""
        for(i in 0 until actors.size){
            actorsString += if (i == actors.size - 1) actors[i].nameSurname  else actors[i].nameSurname + ", "
        }
        return actorsString
    }

    /**
     * Returns an empty string when genres is null; otherwise it joins like getActorList, so Drama
     * and Comedy give "Drama, Comedy".
     */
    fun getGenreText() : String{
        var s = ""
        genres?.let {
            for(i in 0 until it.size){
                s += if (i == genres!!.size - 1) genres!![i] else genres!![i] + ", "
            }
        }

        return s
    }
    var staticName : String = ""

}
