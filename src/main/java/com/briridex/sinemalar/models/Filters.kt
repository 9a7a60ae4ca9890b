/*
 * Serializable lists of genres, countries and platforms, each starting empty rather than null.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

class Filters : Serializable {
    var genres: ArrayList<Genre> = ArrayList()
    var countries: ArrayList<Country> = ArrayList()
    var platforms: ArrayList<Platform> = ArrayList()
}
