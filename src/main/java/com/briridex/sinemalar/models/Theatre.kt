package com.briridex.sinemalar.models

import java.io.Serializable
import java.util.ArrayList

/**
 * A theatre with its seances (showtimes lists) or its movies (theatre detail). contentId and
 * userId are set when it comes inside a feed item.
 */
open class Theatre : Serializable {
    var id: Int = 0
    var contentId: Int = 0
    var userId: Int = 0
    var name: String? = null
    var address: String? = null
    var phone: String? = null
    var city: String? = null
    var logo: String? = null
    var seances: ArrayList<Seances>? = null
    var movies: ArrayList<Movie>? = null
    var reservation: Boolean = false
    var dolbyDigital: Boolean = false
    var reald3d: Boolean = false
    var airConditioner: Boolean = false
    var cafe: Boolean = false
    var parking: Boolean = false
}
