/*
 * Gathers a Movie's credits, countries, release date, year, duration and content ratings for the
 * movie information row. The numeric year and duration are converted to text.
 */
package com.briridex.sinemalar.pages.movieDetail.viewModels

import com.briridex.sinemalar.models.ContentRatings
import com.briridex.sinemalar.models.Movie

class MovieInfomationViewHolderItem(movie: Movie) {
    var director: String = ""
    /**
     * init never assigns personId, so it stays -1 for every instance.
     */
    var personId: Int = -1
    var writer: String = ""
    var producer: String = ""
    var visionDate: String = ""
    var countries: String = ""
    var produceYear: String = ""
    var duration: String = ""
    var contentRatings: ArrayList<ContentRatings> = arrayListOf()

    init {
        this.director = movie.directorsList
        this.writer = movie.writersList
        this.producer = movie.producersList
        this.produceYear = movie.produceYear.toString()
        this.countries = movie.countriesList
        this.duration = movie.duration.toString()
        this.visionDate = movie.pubDateString
        this.contentRatings = movie.contentRatings
    }
}
