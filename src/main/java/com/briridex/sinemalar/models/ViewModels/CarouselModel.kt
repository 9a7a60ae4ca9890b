/*
 * Copies a Movie's id, name, image, original name and rating into mutable fields, and adds a
 * button label and the listener for carousel actions.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.CarouselInterface
import com.briridex.sinemalar.models.Movie

class CarouselModel(movie: Movie, buttonTitle: String, listener: CarouselInterface) {
    var id: Int = -1
    var image: String = ""
    var title: String = ""
    var subtitle: String = ""
    var rating: Double
    var buttonTitle: String = ""
    var listener:CarouselInterface?

    init {
        this.id = movie.id
        // name and originalName are forced non-null, so a Movie missing either throws
        // NullPointerException at construction.
        this.title = movie.name!!
        this.image = movie.image
        this.subtitle = movie.originalName!!
        this.rating = movie.rating
        this.buttonTitle = buttonTitle

        this.listener = listener
    }
}
