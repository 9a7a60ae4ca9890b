package com.briridex.sinemalar.models

import java.io.Serializable

/**
 * A classification of a movie (age limit, violence ...), shown by its icon.
 */
open class ContentRatings : Serializable {
    var image: String? = null
}
