/*
 * Holds one artist's id, image and name for a popular-artists row.
 */
package com.briridex.sinemalar.pages.home.popularArtists

class PopularArtistsViewModel(
    var id: Int,
    var image: String,
    var nameSurname: String
)
