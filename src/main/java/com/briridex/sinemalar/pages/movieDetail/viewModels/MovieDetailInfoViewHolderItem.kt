/*
 * Copies the title, years, genres, poster, summary text and rating figures from a Movie for a
 * movie detail info row. Each value is taken once, at construction.
 */
package com.briridex.sinemalar.pages.movieDetail.viewModels

import com.briridex.sinemalar.models.Movie

class MovieDetailInfoViewHolderItem(movie: Movie) {
    var id: Int= -1
    var title: String? = ""
    var produceYear: Int = -1
    var originalName: String? = ""
    var genres: String = ""
    var poster: String? = ""
    var info: String = ""
    var totalRatingCount: Int = -1
    var ontheater: String? =""
    var rating: Double = 0.0

    init {
        this.id = movie.id
        this.title = movie.name
        this.produceYear = movie.produceYear
        this.originalName = movie.originalName
        this.genres = movie.genreText
        this.poster = movie.image
        // info keeps the string that summary() returned at construction time.
        this.info = movie.summary()
        this.rating = movie.rating
        this.totalRatingCount = movie.ratingCount
        this.ontheater = movie.ontheaters
    }
}
