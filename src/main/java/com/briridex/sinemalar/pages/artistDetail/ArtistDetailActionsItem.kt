/*
 * Holds a copy of a Person's identity, list flags and rating fields, together with the listener
 * that ArtistDetailActionsViewHolder calls when its buttons are tapped. The constructor copies
 * each value from the Person once, so reassigning a Person field afterwards does not change this
 * item.
 */
package com.briridex.sinemalar.pages.artistDetail

import com.briridex.sinemalar.holders.ViewHolderInterfaces.ArtistDetailActionsInterface
import com.briridex.sinemalar.models.Person

import java.io.Serializable

class ArtistDetailActionsItem: Serializable {
    var id: Int = -1
    var image : String? = ""
    var name: String? = ""
    var nameSurname : String? = ""
    var url : String? = ""
    var isAddedToFavorites : Boolean? = false
    /**
     * Typed Any? because it takes Person.isRatedByUser as it is; the false default is replaced in
     * the constructor.
     */
    var isRatedByUser:  Any? = false
    var isAddedToWatchList: Boolean? = false
    var isAddedToUsersList : Boolean? = false
    var rating : Double = 0.0
    var ratingCount : Int = 0
    var isPremiumSubscribed: Boolean = false

    /**
     * ArtistDetailActionsViewHolder.onClick calls this with the tapped view's id and this item.
     */
    var listener : ArtistDetailActionsInterface?

    constructor(artist : Person, actionsListener : ArtistDetailActionsInterface) {
        this.listener = actionsListener
        this.id = artist.id
        this.image = artist.picture
        this.name = artist.name
        this.nameSurname = artist.nameSurname
        this.url = artist.url

        isAddedToFavorites = artist.isAddedToFavorites
        isRatedByUser = artist.isRatedByUser
        isAddedToWatchList = artist.isAddedToWatchlist
        isAddedToUsersList = artist.isAddedToUsersList
        rating = artist.rating
        ratingCount = artist.ratingCount
        // Requires Person.isPremiumSubscribed to be non-null at this point, because this field is
        // a plain Boolean.
        isPremiumSubscribed = artist.isPremiumSubscribed!!
    }
}
