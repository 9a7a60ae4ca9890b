/*
 * Builds one display row for a movie, artist or theater from a Gson LinkedTreeMap. The constructor
 * fixes the type, which parseList may overwrite from the map's "type" key. Each parse method reads
 * its own id fields and then calls setDatas, which reads the fields for that type. Numbers arrive
 * as Double and go through DataManager.doubleToInt. getActorsList and getMoviesList join names
 * with ", " for display.
 */
package com.briridex.sinemalar.models

import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.managers.DataManager
import java.io.Serializable

class ListItemModel(listItemType: ListItemType) : Serializable {
    /**
     * Entry id (fav_id or the list entry's id); contentId is the id of the movie, artist or
     * theater itself.
     */
    var id:Int = 0
    var contentId: Int = 0
    var listId: Int = 0
    var title: String = ""
    var imageURL: String = ""
    var userId: Int = 0
    var name: String = ""
    var type: ListItemType = ListItemType.NONE
    var produceYear: Int = 0
    var orgName: String = ""
    var actors: ArrayList<Person> = ArrayList()
    var movies: ArrayList<Movie> = ArrayList()
    var address: String = ""
    var phone: String = ""

    enum class ListItemType(value: String) {
        NONE(""),
        MOVIE("movie"),
        ARTIST("artist"),
        THEATER("theater")
    }

    /**
     * Runs after the property initializers, so it replaces the NONE default with the constructor
     * argument.
     */
    init {
        this.type = listItemType
    }

    /**
     * For favorites, fav_id becomes id and id becomes contentId. Gson parses untyped JSON numbers
     * as Double, hence the casts; a value of another type throws ClassCastException.
     */
    fun parseFavorite(favoriteData: LinkedTreeMap<String, Any>) {
        if (favoriteData.get("fav_id") != null) {
            id = DataManager.doubleToInt(favoriteData.get("fav_id") as Double)
        }
        if (favoriteData.get("id") != null) {
            contentId = DataManager.doubleToInt(favoriteData.get("id") as Double)
        }
        setDatas(favoriteData)
    }

    /**
     * Watchlist data has no separate entry id, so id stays 0 and only contentId is set.
     */
    fun parseWatchlist(watchlistData: LinkedTreeMap<String, Any>) {
        if (watchlistData.get("id") != null) {
            contentId = DataManager.doubleToInt(watchlistData.get("id") as Double)
        }
        setDatas(watchlistData)
    }


    /**
     * For list entries, id is the entry and object_id is the content. The type is set here before
     * setDatas, because setDatas picks its branch from type.
     */
    fun parseList(listData: LinkedTreeMap<String, Any>) {
        if (listData.get("id") != null) {
            id = DataManager.doubleToInt(listData.get("id") as Double)
        }
        if (listData.get("object_id") != null) {
            contentId = DataManager.doubleToInt(listData.get("object_id") as Double)
        }
        if (listData.get("type") != null) {
            // An unknown type string keeps the constructor's type; a non-String value throws.
            when (listData.get("type") as String) {
                "movie" -> type = ListItemType.MOVIE
                "theater" -> type = ListItemType.THEATER
                "artist" -> type = ListItemType.ARTIST
            }
        }
        setDatas(listData)
    }

    /**
     * Any key missing from the map leaves its field at the default. With type NONE, nothing is
     * read.
     */
    fun setDatas(data: LinkedTreeMap<String, Any>){
        when (type) {
            ListItemType.MOVIE -> {
                if (data.get("name") != null) {
                    title = data.get("name") as String
                }
                if (data.get("org_name") != null) {
                    orgName = data.get("org_name") as String
                }
                if (data.get("image") != null) {
                    imageURL = data.get("image") as String
                }
                if (data.get("produce_year") != null) {
                    produceYear = DataManager.doubleToInt((data.get("produce_year") as Double))
                }
                // Appends to actors without clearing first, so a second call duplicates entries.
                // Each element must be a map, or the cast throws.
                if (data.get("actors") != null) {
                    for (actor in data.get("actors") as ArrayList<*>) {
                        val actorMap = actor as LinkedTreeMap<String, Any>
                        val person = Person()
                        if (actorMap.get("id") != null) {
                            person.id = DataManager.doubleToInt(actorMap.get("id") as Double)
                        }
                        if (actorMap.get("name_surname") != null) {
                            person.nameSurname = actorMap.get("name_surname") as String
                        }
                        if (actorMap.get("picture") != null) {
                            person.picture = actorMap.get("picture") as String
                        }
                        actors.add(person)
                    }
                }
            }
            ListItemType.ARTIST -> {
                if (data.get("name_surname") != null) {
                    title = data.get("name_surname") as String
                }
                if (data.get("picture") != null) {
                    imageURL = data.get("picture") as String
                }
                // Only id and name are read for each movie; other movie fields keep Movie's
                // defaults.
                if (data.get("movies") != null) {
                    for (item in data.get("movies") as ArrayList<*>) {
                        val movieMap = item as LinkedTreeMap<String, Any>
                        val movie = Movie()
                        if (movieMap.get("id") != null) {
                            movie.id = DataManager.doubleToInt((movieMap.get("id") as Double))
                        }
                        if (movieMap.get("name") != null) {
                            movie.name = movieMap.get("name") as String
                        }
                        movies.add(movie)
                    }
                }
            }
            // Theaters set title, phone and address but no imageURL.
            ListItemType.THEATER -> {
                if (data.get("name") != null) {
                    title = data.get("name") as String
                }
                if (data.get("phone") != null) {
                    phone = data.get("phone") as String
                }
                if (data.get("address") != null) {
                    address = data.get("address") as String
                }
            }
            else -> {

            }
        }
    }

    /**
     * Puts ", " only between names. Example: actors A and B give "A, B", and an empty list gives
     * "".
     */
    fun getActorsList(): String {
        var actorsText:String = ""
        for (i in 0 until actors.size) {
            if (i == actors.size - 1) {
                actorsText += actors[i].nameSurname
            } else {
                actorsText += actors[i].nameSurname + ", "
            }
        }
        return actorsText
    }

    /**
     * JvmName renames these getters, because their default JVM names would clash with
     * getActorsList and getMoviesList.
     */
    @get:JvmName("actorsListText") val actorsList: String get() = getActorsList()
    @get:JvmName("moviesListText") val moviesList: String get() = getMoviesList()

    fun getMoviesList(): String {
        var moviesText:String = ""
        for (i in 0 until movies.size) {
            if (i == movies.size - 1) {
                moviesText += movies[i].name
            } else {
                moviesText += movies[i].name + ", "
            }
        }
        return moviesText
    }
}
