/*
 * Holds one theatre's details, its city, movies and seances, plus amenity flags. Each flag is a
 * nullable Boolean, so null marks an absent value apart from false; distance starts at 0.0 rather
 * than null.
 */
package com.briridex.sinemalar.models

import java.io.Serializable
import java.util.ArrayList

open class TheatreSearch : Serializable {
    var airConditioner: Boolean? = null
    var city: City? = null
    var dolbyDigital: Boolean? = null
    var favCount = 0
    var id: Int = 0
    var movies: ArrayList<Movie>? = null
    var name: String? = null
    var restaurant: Boolean? = null
    var seances: ArrayList<Seances>? = null
    var town: String? = null
    var distance : Double? = 0.0
    var address : String? = null
    var phone : String? = null
    var parking : Boolean? = null
    var cafe : Boolean? = null
    var reald3d : Boolean? = null
    var reservation : Boolean? = null

}
