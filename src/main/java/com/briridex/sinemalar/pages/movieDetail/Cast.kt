/*
 * Holds one cast entry: an id, image, name and a mutable title buffer.
 */
package com.briridex.sinemalar.pages.movieDetail

class Cast (
    var id: Int,
    var image: String,
    var nameSurname: String,
    var title: StringBuilder)
