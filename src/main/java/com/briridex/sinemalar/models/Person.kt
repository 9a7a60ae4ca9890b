/*
 * Holds a person's profile as parsed from JSON. @SerializedName maps snake_case keys such as
 * name_surname onto camelCase fields. The class is Serializable, so an instance can be written out
 * whole. Lists start empty, and nullable fields stay null when their key is missing. getMoviesList
 * turns mostRecentMovies into one display string.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName
import com.briridex.sinemalar.pages.news.models.News
import java.io.Serializable

open class Person : Serializable {
    var id = 0
    var name: String? = null
    var biography: String? = null
    var age = 0
    var picture: String? = null
    var avatar: String? = null
    var url: String = ""
    @SerializedName("name_surname")
    var nameSurname: String = ""
    var actorMoviesList: String? = null
    var movies: ArrayList<Movie> = ArrayList()
    var trailers: ArrayList<Trailer> = ArrayList()

    @SerializedName("most_recent_movies")
    var mostRecentMovies: ArrayList<Movie?> = ArrayList()
    var images: ArrayList<String> = ArrayList()
    var username: String? = null

    @SerializedName("added_to_watchlist")
    var isAddedToWatchlist: Boolean? = null

    @SerializedName("birthdate_iso")
    var birthDateIso: String? = null

    @SerializedName("birthdate_formatted")
    var birthDateFormatted: String? = null


    @SerializedName("rating_count")
    var ratingCount = 0

    @SerializedName("added_to_users_list")
    var isAddedToUsersList: Boolean? = null

    @SerializedName("rated_by_user")
    var isRatedByUser: Any? = null

    @SerializedName("added_to_favorites")
    var isAddedToFavorites: Boolean? = null

    @SerializedName("death_date_formatted")
    var deathDate: String = ""

    @SerializedName("premium_subscribed")
    var isPremiumSubscribed: Boolean? = false
    var rating = 0.0
    var birthday: String? = null
    var homeland: String? = null
    var jobs: ArrayList<String>? = null
    var level: String? = null
    var bornToday: String? = null
    var relatedNews: ArrayList<News> = ArrayList()

    /**
     * Joins the names with ", " and puts no separator after the last one, so names A and B give
     * "A, B" and an empty list gives "". A null entry or a null name is added as the text "null".
     */
    fun getMoviesList(): String {
        var s = ""
        for (i in mostRecentMovies.indices) {
            s += if (i == mostRecentMovies.size - 1) {
                mostRecentMovies[i]?.name
            } else {
                mostRecentMovies[i]?.name.toString() + ", "
            }
        }
        return s
    }
}
