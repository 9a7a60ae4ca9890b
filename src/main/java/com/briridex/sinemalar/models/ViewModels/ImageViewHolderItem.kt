/*
 * Holds the data for one image-backed item: identity, names, artist jobs, trailers, genres,
 * subscription and rating state, plus listeners for clicks and subscriptions. Every constructor
 * argument is stored in a field, and most have defaults so callers pass only what applies.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.ImageViewHolderInterface
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.pages.movieDetail.SubscribeListener

class ImageViewHolderItem(image: String?, id:Int, type:String, listener: ImageViewHolderInterface, name:String, originalName:String = "",
                          artistJobs:ArrayList<String> = ArrayList(), trailers:ArrayList<Trailer> = ArrayList(),
                          genres:String = "", isFuture: String? = "", subscribeListener: SubscribeListener, isSubscribed: Boolean? = false,
                          subscribedForFuture: Boolean = false, votingEnabled:Boolean, isRatedByUser:Any?, rating:Double, ratingCount:Int, poster:String = "",
                          url: String = "") {

    /**
     * poster and url take their constructor values directly here rather than in init; both default
     * to empty strings when omitted.
     */
    var poster: String = poster
    var url: String = url
    var image: String? = ""
    var id: Int = -1
    var type: String = ""
    var name: String = ""
    var originalName: String = ""
    var trailers: ArrayList<Trailer> = ArrayList()
    var jobs: ArrayList<String> = ArrayList()
    var genres: String = ""
    /**
     * Typed Any?, so any value the caller passes, including null, is stored as given and readers
     * must check its type.
     */
    var isRatedByUser:Any? = false
    var isFutureMovie:String? = ""
    var isSubscribed: Boolean? = false
    var isSubscribedForFuture: Boolean = false
    var listener: ImageViewHolderInterface?
    var rating:Double
    var ratingCount:Int
    var votingEnabled:Boolean
    var subscribeListener: SubscribeListener?

        init {
            this.image = image
            this.id = id
            this.type = type
            this.name = name
            this.trailers = trailers
            this.jobs = artistJobs
            this.listener = listener
            this.genres = genres
            this.originalName = originalName
            this.isFutureMovie = isFuture
            this.subscribeListener = subscribeListener
            this.isSubscribed = isSubscribed
            this.isSubscribedForFuture = subscribedForFuture
            this.votingEnabled = votingEnabled
            this.isRatedByUser = isRatedByUser
            this.rating = rating
            this.ratingCount = ratingCount
        }

}
