/*
 * Gson model for one favourite entry. Snake_case JSON keys map through @SerializedName, and the -1
 * defaults on id, favId and produceYear remain when the response omits them.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

class Favorites {
    var name: String? = null
    var id: Int = -1

    @SerializedName("fav_id")
    var favId: Int = -1

    @SerializedName("produce_year")
    var produceYear: Int = -1

    @SerializedName("name_surname")
    var nameSurname: String? = null

    var artists: Int = 0

    var theaters: Int = 0

    var movies: Int = 0

    @SerializedName("org_name")
    var originalName: String? = null

    var picture: String? = null

    var image: String? = null

    var actors: ArrayList<Person>? = null
}
