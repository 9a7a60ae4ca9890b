/*
 * Copies an artist's fields into a flat holder for the info row, renaming picture to image. Every
 * property is overwritten in init, so the declared defaults never survive construction.
 */
package com.briridex.sinemalar.pages.artistDetail

import com.briridex.sinemalar.models.Person

class ArtistDetailInfoViewHolderItem(artist: Person) {
    var id: Int = 0
    var nameSurname: String? = ""
    var birthday: String? = null
    var deathDate: String? = ""
    var homeland: String? = ""
    var rating: Double = 0.0
    var image: String? = ""
    var biography: String? = ""
    var ratingCount: Int = 0
    init {
        this.id = artist.id
        this.nameSurname = artist.nameSurname
        this.birthday = artist.birthday
        this.deathDate = artist.deathDate
        this.homeland = artist.homeland
        this.rating = artist.rating
        this.ratingCount = artist.ratingCount
        this.image = artist.picture
        this.biography = artist.biography
    }
}
