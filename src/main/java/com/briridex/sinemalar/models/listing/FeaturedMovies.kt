/*
 * An open holder for an untyped, nullable list that starts out empty rather than null.
 */
package com.briridex.sinemalar.models.listing

open class FeaturedMovies {
    var objects: java.util.ArrayList<Any>? = arrayListOf()
}
