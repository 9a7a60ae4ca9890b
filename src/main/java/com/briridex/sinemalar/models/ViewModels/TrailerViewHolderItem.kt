/*
 * Copies a Trailer's movie id, title, age text and thumbnail into a list item, together with its
 * listener.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.TrailerHolderInterface
import com.briridex.sinemalar.models.Trailer

class TrailerViewHolderItem(trailer: Trailer, listener: TrailerHolderInterface) {

    var id = -1
    var title = ""
    var dateAgo = ""
    var trailerThumbnail = ""
    var listener: TrailerHolderInterface? = null
    /**
     * Each !! throws NullPointerException if movieId, title or ago is null, so construction fails
     * instead of keeping a default.
     */
    init {
        this.id = trailer.movieId!!
        this.title = trailer.title!!
        this.dateAgo = trailer.ago!!
        this.trailerThumbnail = trailer.thumbnail
        this.listener = listener
    }
}
