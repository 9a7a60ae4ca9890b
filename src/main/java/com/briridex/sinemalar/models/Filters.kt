package com.briridex.sinemalar.models

/**
 * Lists start empty, so a key missing from the JSON leaves an empty list.
 */
class Filters {
    var genres: ArrayList<Genre> = ArrayList()
    var countries: ArrayList<Country> = ArrayList()
    var platforms: ArrayList<Platform> = ArrayList()
}
