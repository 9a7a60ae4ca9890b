/*
 * Holds a film's details as Gson reads them, with SerializedName mapping snake_case JSON keys onto
 * camelCase fields. The computed properties join the genre, director, writer, producer, country
 * and actor lists into comma-separated display text. movieTime is recomputed from ontheaters on
 * every read.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName
import com.briridex.sinemalar.models.enums.MovieTime
import java.io.Serializable

/**
 * Serializable lets a whole instance go through Java serialization, but only if every nested
 * element type is serializable too, or writing fails.
 */
open class Movie : Serializable {
    var duration: Long = 0
    var id: Int = 0
    /**
     * These flags start null and stay null when the key is absent, so callers can tell missing
     * from false.
     */
    @SerializedName("added_to_favorites")
    var isAddedToFavorites: Boolean? = null
    @SerializedName("added_to_users_list")
    var isAddedToUsersList: Boolean? = null
    @SerializedName("added_to_watchlist")
    var isAddedToWatchlist: Boolean? = null
    /**
     * Typed Any? so Gson accepts whatever JSON value arrives here, and callers must check its
     * runtime type before use.
     */
    @SerializedName("rated_by_user")
    var isRatedByUser: Any? = null
    var platforms: ArrayList<Platform>? = null
    @SerializedName("popularity")
    var popularity: Double? = null
    @SerializedName("pub_date")
    var pubDate: String? = null
    @SerializedName("qrating")
    var qrating: Double? = null
    var rating: Double = 0.toDouble()
    @SerializedName("rating_count")
    var ratingCount: Int = 0
    var recurrent: Boolean = false
    var score: Int = 0
    var subscribed: Boolean = false
    var summary: String? = null
    var trailer: Trailer? = null
    var trailers: ArrayList<Trailer>? = null
    @SerializedName("name")
    var name: String? = ""
    /**
     * Filled from org_name, while orgName below has no annotation, so Gson fills it only from a
     * key spelled orgName.
     */
    @SerializedName("org_name")
    var originalName: String? = ""
    var orgName: String? = ""
    /**
     * Stays -1 when the JSON lacks produce_year, because Gson keeps the initializer value for
     * absent keys.
     */
    @SerializedName("produce_year")
    var produceYear: Int = -1
    var url: String = ""
    @SerializedName("voting_enabled")
    var votingEnabled: Boolean = true
    var image: String = ""
    @SerializedName("pub_date_iso")
    var pubDateIso: String? = ""
    @SerializedName("pub_date_formatted")
    var pubDateFormatted: String? = ""
    var similars: ArrayList<Movie> = ArrayList()
    var images: ArrayList<String> = ArrayList()
    var genres: ArrayList<Genre> = ArrayList()
    var actors: ArrayList<Person> = ArrayList()
    var directors: ArrayList<Person> = ArrayList()
    @SerializedName("voice_actors")
    var voiceActors: ArrayList<Person> = ArrayList()
    var writers: ArrayList<Person> = ArrayList()
    var producers: ArrayList<Person> = ArrayList()
    var countries: ArrayList<Country> = ArrayList()
    var type: String? = ""
    @SerializedName("pubdate_str")
    var pubDateStr: String = ""
    @SerializedName("upcoming_seance")
    var upcomingSeance: String? = ""
    var seances: ArrayList<Seances>? = ArrayList()
    var ontheaters: String? = ""
    /**
     * Raw text taken from the JSON; actorList below is instead built from the actors list.
     */
    var actorsList: String? = ""
    @SerializedName("premium_subscribed")
    var isPremiumSubscribed: Boolean? = false
    var contentRatings: ArrayList<ContentRatings> = ArrayList()
    var desc: String = ""

    var movieTime: MovieTime = MovieTime.NONE
        // Always derived from ontheaters; the stored value is not read
        get() = MovieTime.fromRawValue(this.ontheaters)

    val genreText: String
        get() {
            var genreText = ""
            // Adds ", " after every name except the last, so genres A, B, C give "A, B, C", and an
            // empty list gives "".
            for (i in 0 until this.genres.size) {
                genreText +=
                    if (i == this.genres.size - 1)
                        this.genres[i].name
                    else
                        this.genres[i].name + ", "
            }
            return genreText
        }

    /**
     * Same join as genreText but over each Genre's value instead of its name; no genres yields "".
     */
    val genreTextForCinepedia: String
        get() {
            var genreText = ""
            if (this.genres != null && !this.genres.isEmpty()) {
                for (i in 0 until this.genres.size) {
                    genreText +=
                        if (i == this.genres.size - 1)
                            this.genres[i].value
                        else
                            this.genres[i].value + ", "
                }
            }
            return genreText
        }

    /**
     * Falls back to " - " only when pubDateFormatted is null, so an empty string is returned
     * unchanged.
     */
    val pubDateString: String
        get() = pubDateFormatted ?: " - "

    /**
     * Same join as genreText, over each director's nameSurname.
     */
    val directorsList: String
        get() {
            var directorsList = ""
            for (i in 0 until this.directors.size) {
                val director = this.directors[i]
                directorsList +=
                    if (i == this.directors.size - 1)
                        "${director.nameSurname}"
                    else
                        "${director.nameSurname}, "
            }
            return directorsList
        }

    val writersList: String
        get() {
            var writersList = ""
            for (i in 0 until this.writers.size) {
                val writer = this.writers[i]
                // Picks the separator inline, so writers X and Y give "X, Y".
                writersList += "${writer.nameSurname}${if (i == this.writers.size - 1) "" else ", "}"
            }
            return writersList
        }

    val producersList: String
        get() {
            var producersList = ""
            for (i in 0 until this.producers.size) {
                val producer = this.producers[i]
                producersList += "${producer.nameSurname}${if (i == this.producers.size - 1) "" else ", "}"
            }
            return producersList
        }

    val countriesList: String
        get() {
            var countriesList = ""
            for (i in 0 until this.countries.size) {
                val country = this.countries[i]
                countriesList += "${country.name}${if (i == this.countries.size - 1) "" else ", "}"
            }
            return countriesList
        }

    val actorList: String
        get() {
            var actorsList = ""
            for (i in 0 until this.actors.size) {
                val actor = this.actors[i]
                actorsList += "${actor.nameSurname}${if (i == this.actors.size - 1) "" else ", "}"
            }
            return actorsList
        }

    /**
     * Returns "" for a null, empty or whitespace-only summary, so "  " gives "", and otherwise
     * returns the stored text unchanged; !! is needed because a mutable property cannot be
     * smart-cast.
     */
    fun summary(): String = if (summary.isNullOrBlank() || summary.isNullOrEmpty()) "" else summary!!
}
