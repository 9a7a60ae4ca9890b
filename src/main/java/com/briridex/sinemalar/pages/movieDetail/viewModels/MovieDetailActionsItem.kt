/*
 * Holds the values the movie detail actions row needs, copied from a Movie, together with the
 * listener that row reports to. Each field is assigned once in init. Reassigning the Movie's
 * fields later does not update this item, but platforms refers to the same list object.
 */
package com.briridex.sinemalar.pages.movieDetail.viewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.MovieDetailActionsInterface
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Platform

class MovieDetailActionsItem(movie: Movie, listener: MovieDetailActionsInterface) {
    /**
     * These defaults never last past construction, because init assigns every field of this class.
     */
    var id: Int = -1
    var image: String? = ""
    var name: String? = ""
    var url: String = ""
    var votingEnabled: Boolean? = false
    var ontheaters: String? = ""
    var isAddedToFavorites : Boolean? = false
    var isRatedByUser : Any? = false
    var isAddedToWatchList : Boolean? = false
    var isAddedToUsersList : Boolean?= false
    var subscribed :Boolean ?= false
    var ontheater: String? = ""
    var releaseDate: String? = ""
    var listener: MovieDetailActionsInterface? = null
    var rating: Double = 0.0
    var isPremiumSubscribed: Boolean
    var ratingCount: Int = 0
    var platforms: ArrayList<Platform>?

    init {
        this.id = movie.id
        this.image = movie.image
        this.name = movie.name
        this.url = movie.url
        this.ontheaters = movie.ontheaters
        this.votingEnabled = movie.votingEnabled
        this.listener = listener
        this.isAddedToFavorites = movie.isAddedToFavorites
        this.isRatedByUser = movie.isRatedByUser
        this.isAddedToWatchList = movie.isAddedToWatchlist
        this.isAddedToUsersList = movie.isAddedToUsersList
        this.subscribed = movie.subscribed
        this.rating = movie.rating
        this.ontheater = movie.ontheaters
        this.releaseDate = movie.pubDate
        // movie.isPremiumSubscribed must be non-null. If it is null, the assertion throws
        // NullPointerException and the item is not created.
        this.isPremiumSubscribed = movie.isPremiumSubscribed!!
        this.ratingCount = movie.ratingCount
        this.platforms = movie.platforms
    }
}
