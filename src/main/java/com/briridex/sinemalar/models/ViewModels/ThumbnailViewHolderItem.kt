/*
 * Flattens a Movie, Series or Person into one thumbnail item that holds an id, a title, an image
 * URL, a type tag of "movie", "series" or "artist", and the listener to notify.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.ViewHolderInterface
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Series

class ThumbnailViewHolderItem {

    /**
     * These defaults stay only where a constructor does not set a field; recurrent is set only
     * from a Movie.
     */
    var id = -1
    var title = ""
    var imageURL = ""
    var type = ""
    var listener: ViewHolderInterface? = null
    var recurrent = false

    constructor(movie: Movie, viewHolderInterface: ViewHolderInterface) {
        id = movie.id
        // The !! on name, and on the series image below, throws NullPointerException when that
        // value is null, whereas the Person constructor falls back to "" instead.
        title = movie.name!!
        imageURL = movie.image
        type = "movie"
        this.listener = viewHolderInterface
        recurrent = movie.recurrent
    }

    constructor(series: Series, viewHolderInterface: ViewHolderInterface) {
        id = series.id
        title = series.name!!
        imageURL = series.image!!
        type = "series"
        this.listener = viewHolderInterface
    }

    constructor(person: Person, viewHolderInterface: ViewHolderInterface) {
        id = person.id
        title = person.nameSurname ?: ""
        imageURL = person.picture ?: ""
        type = "artist"
        this.listener = viewHolderInterface
    }

}
